/*
 * Holds a 40 by 60 grid of terrain heights laid out as offset rows of hexagons, where the six
 * neighbours of a cell in rows y-1 and y+1 are x and x+1 for odd y, or x-1 and x for even y.
 * randTerr fills the grid with random noise, then grows land and sea with upSeven and dnSeven,
 * which spread each change outward through upP and dnP. randTerr also draws a random file name
 * into FLN and FLI. FLN is set only there in this class, and it names the file that saveTerr
 * writes and loadTerr reads in a packed octal text form.
 */
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

// .trrファイルの制御
//   getTerr(X座標,Y座標)...地形の取得
//   setTerr(X座標,Y座標,z)...地形をzに
//   randTerr()...地形を再編成(設定は直接に行う)
//   saveTerr()...地形を保存(FLN)
//   loadTerr()...地形を読込(FLN)
//   .trrは2次元 8進数であらわされた値が1進んだもの が入る(0〜40*60)
class Terr{
	/**
	 * Indexed terr[x][y] with x in 0..39 and y in 0..59; upP and dnP clamp what they store to
	 * 1..8.
	 */
	private int[][] terr;
	/**
	 * FLN is four letters plus .TRR, the file used by saveTerr and loadTerr; FLI holds only its
	 * first two letters.
	 */
	String FLN,FLI;
		public Terr(){
		terr=new int[40][60];
		for(int ii=0;ii<60;ii++){
			for(int j=0;j<40;j++){
				// Diagonal bands: (x+y)/4 modulo 15, less 7, made absolute, plus 1 gives 1..8,
				// e.g. x+y=0 gives 8 and x+y=28 gives 1.
				terr[j][ii]=Math.abs(((j+ii)/4)%15-7)+1;
			}
		}
	}
		/**
		 * No range check: x outside 0..39 or y outside 0..59 throws
		 * ArrayIndexOutOfBoundsException, and z is stored without clamping.
		 */
		public void setTerr(int x,int y,int z){
		terr[x][y]=z;
	}
		public int getTerr(int x,int y){
		return terr[x][y];
	}
	
	public void randTerr(){
		int ii,j,zz,KK=0;
		// Each is a percent chance per cell: a roll zz in 0..99 acts when below it, so pB1=4 fires
		// on about 4 cells in 100.
		int pA=2,pB1=4,pB2=4,pC=6,pD1=6,pD2=6,pE1=5,pE2=3,pF1=3;
		// 地形再編成パラメータ
		for(ii=0;ii<60;ii++){
		    for(j=0;j<40;j++){
			// Math.random()*2+1 lies in 1..2.999, so every cell starts at 1 or 2.
			terr[j][ii]=(int)(Math.random()*2.0+1.0);
		    }
		}
		// 地形を初期化
		for(ii=6;ii<54;ii++){
		    // Starting cells are drawn only from x 6..33 and y 6..53, though the rises spread by
		    // upP can still reach the border.
		    for(j=6;j<34;j++){
			zz=(int)(Math.random()*100.0);
			if(zz<pB1) upSeven(j,ii);
		    }
		}
		for(ii=8;ii<52;ii++){
		    for(j=8;j<32;j++){
			zz=(int)(Math.random()*100.0);
			if(zz<pB2) upSeven(j,ii);
		    }
		}
		// ランダムに海を作る
		for(KK=0;KK<pA;KK++){
		for(ii=4;ii<56;ii++){
		    for(j=4;j<36;j++){
			zz=(int)(Math.random()*100.0);
			// Passing one above the current value raises this cell by one and lets the rise fall
			// off by one per hex step into lower neighbours.
			if(zz<pC) upP(j,ii,terr[j][ii]+1);
		    }
		}
		// 海を広がりやすくする
		for(ii=6;ii<54;ii++){
		    for(j=6;j<34;j++){
			zz=(int)(Math.random()*100.0);
			if(zz<pD1) dnSeven(j,ii);
		    }
		}
			// Unlike the other passes, this lowering covers the whole grid, edges included.
			for(ii=0;ii<60;ii++){
			    for(j=0;j<40;j++){
				zz=(int)(Math.random()*100.0);
				if(zz<pD2) dnP(j,ii,terr[j][ii]-1);
			    }
			}
		// 陸を広がって安定させやすくする
		for(ii=6;ii<54;ii++){
		    for(j=6;j<34;j++){
			zz=(int)(Math.random()*100.0);
			if(zz<pE1) upSeven(j,ii);
		    }
		}
		for(ii=4;ii<56;ii++){
		    for(j=4;j<36;j++){
			zz=(int)(Math.random()*100.0);
			if(zz<pE2) upP(j,ii,terr[j][ii]+1);
		    }
		}
		// 海を狭めて安定させやすくする
		for(ii=6;ii<54;ii++){
		    for(j=6;j<34;j++){
			zz=(int)(Math.random()*100.0);
			if(zz<pF1) dnSeven(j,ii);
		    }
		}
		}

		// Two random capitals (65 plus 0..25) form FLI, two more are appended for FLN, then .TRR,
		// giving a name such as ABCD.TRR.
		FLI="";
		for(short k=1;k<=2;k++){
		     char aa=(char)(65+(short)(Math.random()*26));
		     FLI += aa;
		}
		FLN=FLI;
		for(short k=3;k<=4;k++){
		     char aa=(char)(65+(short)(Math.random()*26));
		     FLN += aa;
		}
	    		FLN+=".TRR";
		// 地形ファイル名を作成
	}

	/**
	 * Lifts the cell and its six hex neighbours toward one above the centre's value; y-2*(y/2) is
	 * 1 on odd rows and 0 on even ones, so for y=3 the neighbours are (x+1,2), (x+1,3), (x+1,4),
	 * (x,4), (x-1,3) and (x,2).
	 */
	void upSeven(int x,int y){
	    	int zz=terr[x][y]+1;
		// 持ち上げる7ヶ所と値(1ふやす)
		upP(x,y,zz);
		upP(x+(y-2*(y/2)),y-1,zz);
		upP(x+1,y,zz);
		upP(x+(y-2*(y/2)),y+1,zz);
		upP(x+(y-2*(y/2))-1,y+1,zz);
		upP(x-1,y,zz);
		upP(x+(y-2*(y/2))-1,y-1,zz);
	}

	/**
	 * Mirror of upSeven: the same seven cells are pulled down toward one below the centre's value.
	 */
	void dnSeven(int x,int y){
	    	int zz=terr[x][y]-1;
		// 下げる7ヶ所と値(1へらす)
		dnP(x,y,zz);
		dnP(x+(y-2*(y/2)),y-1,zz);
		dnP(x+1,y,zz);
		dnP(x+(y-2*(y/2)),y+1,zz);
		dnP(x+(y-2*(y/2))-1,y+1,zz);
		dnP(x-1,y,zz);
		dnP(x+(y-2*(y/2))-1,y-1,zz);
	}

	/**
	 * Raises (x,y) to z, clamped to 1..8, if it is lower, then recurses into each in-range
	 * neighbour lower than this cell with the target one less. Out-of-range coordinates do
	 * nothing. Example: z=5 on a field of 1s gives 5 here, 4 on the six neighbours, 3 on the next
	 * ring, and so on down to 1.
	 */
	void upP(int x,int y,int z){
		int zz=z,OK=1;
		if(x<0) OK=0;if(40<=x) OK = 0;
		if(y<0) OK=0;if(60<=y) OK = 0;
		// 座標の正否
		if(zz<1) zz = 1;if(zz>8) zz = 8;
		// 値の正否
		if(OK==1){
		    if(terr[x][y]<zz){
			// ある座標がある値より小さいなら
			terr[x][y]=zz;//とりあえず値に設定
		    }
			// 隣り合う6ヶ所について連鎖反応させる
			if((0<=x+(y-2*(y/2))&&x+(y-2*(y/2))<40)&&(0<=y-1&&y-1<60)){
			    if(terr[x+(y-2*(y/2))][y-1]<terr[x][y])
				upP(x+(y-2*(y/2)),y-1,zz-1);
			}
			if((0<=x+1&&x+1<40)&&(0<=y&&y<60)){
			    if(terr[x+1][y]<terr[x][y])
 				upP(x+1,y,zz-1);	      
			}
			if((0<=x+(y-2*(y/2))&&x+(y-2*(y/2))<40)&&(0<=y+1&&y+1<60)){
			    if(terr[x+(y-2*(y/2))][y+1]<terr[x][y])
				upP(x+(y-2*(y/2)),y+1,zz-1);
			}

			if((0<=x+(y-2*(y/2))-1&&x+(y-2*(y/2))-1<40)&&(0<=y+1&&y+1<60)){
			    if(terr[x+(y-2*(y/2))-1][y+1]<terr[x][y])
				upP(x+(y-2*(y/2))-1,y+1,zz-1);
			}
			if((0<=x-1&&x-1<40)&&(0<=y&&y<60)){
			    if(terr[x-1][y]<terr[x][y])
				upP(x-1,y,zz-1);
			}
			if((0<=x+(y-2*(y/2))-1&&x+(y-2*(y/2))-1<40)&&(0<=y-1&&y-1<60)){
			    if(terr[x+(y-2*(y/2))-1][y-1]<terr[x][y])
				upP(x+(y-2*(y/2))-1,y-1,zz-1);
			}
		}
	}

	/**
	 * Mirror of upP: lowers (x,y) to z, clamped to 1..8, if it is higher, then recurses into each
	 * in-range neighbour higher than this cell with the target one more, so a pit gets walls
	 * rising one per step.
	 */
	void dnP(int x,int y,int z){
		int zz=z,OK=1;
		if(x<0) OK=0;if(40<=x) OK = 0;
		if(y<0) OK=0;if(60<=y) OK = 0;
		// 座標の正否
		if(zz<1) zz = 1;if(zz>8) zz = 8;
		// 値の正否
		if(OK==1){
		    if(terr[x][y]>zz){
			// ある座標がある値より大きいなら
			terr[x][y]=zz;//とりあえず値に設定
		    }
			// 隣り合う6ヶ所について連鎖反応させる
			if((0<=x+(y-2*(y/2))&&x+(y-2*(y/2))<40)&&(0<=y-1&&y-1<60)){
			    if(terr[x+(y-2*(y/2))][y-1]>terr[x][y])
				dnP(x+(y-2*(y/2)),y-1,zz+1);
			}
			if((0<=x+1&&x+1<40)&&(0<=y&&y<60)){
			    if(terr[x+1][y]>terr[x][y])
 				dnP(x+1,y,zz+1);	      
			}
			if((0<=x+(y-2*(y/2))&&x+(y-2*(y/2))<40)&&(0<=y+1&&y+1<60)){
			    if(terr[x+(y-2*(y/2))][y+1]>terr[x][y])
				dnP(x+(y-2*(y/2)),y+1,zz+1);
			}

			if((0<=x+(y-2*(y/2))-1&&x+(y-2*(y/2))-1<40)&&(0<=y+1&&y+1<60)){
			    if(terr[x+(y-2*(y/2))-1][y+1]>terr[x][y])
				dnP(x+(y-2*(y/2))-1,y+1,zz+1);
			}
			if((0<=x-1&&x-1<40)&&(0<=y&&y<60)){
			    if(terr[x-1][y]>terr[x][y])
				dnP(x-1,y,zz+1);
			}
			if((0<=x+(y-2*(y/2))-1&&x+(y-2*(y/2))-1<40)&&(0<=y-1&&y-1<60)){
			    if(terr[x+(y-2*(y/2))-1][y-1]>terr[x][y])
				dnP(x+(y-2*(y/2))-1,y-1,zz+1);
			}
		}
	}

	/**
	 * Steps the cell up by one, capped at 8, only while it is below z; unlike upP it does not
	 * spread to neighbours.
	 */
	void upPointD(int x,int y,int z){
	    int OK=1;
	    if(x<0) OK=0;if(40<=x) OK = 0;
	    if(y<0) OK=0;if(60<=y) OK = 0;
	    if(OK==1){
		if(terr[x][y]<z){
		int zz=terr[x][y]+1;
		if(zz>8) zz = 8;
		terr[x][y]=zz;
		}
	    }
	}

	/**
	 * Steps the cell down by one only while it is above z, with a floor of 0, and does not spread.
	 */
	void dnPointD(int x,int y,int z){
	    int OK=1;
	    if(x<0) OK=0;if(40<=x) OK = 0;
	    if(y<0) OK=0;if(60<=y) OK = 0;
	    if(OK==1){
		if(terr[x][y]>z){
		int zz=terr[x][y]-1;
		if(zz<0) zz = 0;
		terr[x][y]=zz;
		}
	    }
	}

	/**
	 * Writes 60 lines, one per y, with 8 numbers each. Each number packs 5 cells along x as octal
	 * digits of value-1, lowest digit first: cells 1,2,1,1,1 give 8. Every cell must be in 1..8.
	 * An IOException gives false.
	 */
	public boolean saveTerr(){
		try{
	    		PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(FLN)));

			int ii,j,tsg;
			String sg;
		for(ii=0;ii<60;ii++){
			sg="";
			for(j=0;j<8;j++){
				tsg=0;
				// Cell k of the group adds (value-1)*8^k, so five cells of 8 give 7*4681=32767,
				// the largest number written.
				tsg+=terr[j*5+0][ii]-1;
				tsg+=(terr[j*5+1][ii]-1)*8;
				tsg+=(terr[j*5+2][ii]-1)*8*8;
				tsg+=(terr[j*5+3][ii]-1)*8*8*8;
				tsg+=(terr[j*5+4][ii]-1)*8*8*8*8;
				// The spaces around each number ensure that a non-digit follows it, which loadTerr
				// needs before it unpacks the number.
				sg+=" ";
				sg+=tsg;
				sg+=" ";
			}
			pw.println(sg);
		}
    	    		pw.close();
		}catch(IOException ex){return false;}
	    	// ファイルに書き出す
	    	// 五つの値を8進数化して同じものと見なす
		return true;
	}

	/**
	 * Any non-digit ends a number, and each number unpacks into 5 cells with ii running along x
	 * first, the order saveTerr writes. More than 480 numbers would index past y=59. An
	 * IOException gives false.
	 */
	public boolean loadTerr(){
		try{
			int ii,cc,BD,tsg,zz;
			String ks;
			ii=0;BD=0;
			ks="";
			FileReader FR=new FileReader(FLN);
			while(true){
				cc=FR.read();
				// A number still held in ks when read returns -1 is not unpacked.
				if(cc==-1) break;
			        // BD records that ks holds at least one digit, so runs of spaces or line
			        // breaks unpack nothing.
			        switch((char)cc) {
					case('0'):ks+=(char)cc;BD=1;break;
					case('1'):ks+=(char)cc;BD=1;break;
					case('2'):ks+=(char)cc;BD=1;break;
					case('3'):ks+=(char)cc;BD=1;break;
					case('4'):ks+=(char)cc;BD=1;break;
					case('5'):ks+=(char)cc;BD=1;break;
					case('6'):ks+=(char)cc;BD=1;break;
					case('7'):ks+=(char)cc;BD=1;break;
					case('8'):ks+=(char)cc;BD=1;break;
					case('9'):ks+=(char)cc;BD=1;break;
					default:
						if(BD==1){
						// iiは通し番号(X=ii%40,Y=ii/40)
						tsg=Integer.parseInt(ks);
						// Lowest octal digit first: 32767 yields 7 five times, so five cells of 8.
						zz=tsg%8;
						tsg/=8;
						terr[ii%40][ii/40]=zz+1;ii++;
						zz=tsg%8;
						tsg/=8;
						terr[ii%40][ii/40]=zz+1;ii++;
						zz=tsg%8;
						tsg/=8;
						terr[ii%40][ii/40]=zz+1;ii++;
						zz=tsg%8;
						tsg/=8;
						terr[ii%40][ii/40]=zz+1;ii++;
						zz=tsg%8;
						tsg/=8;
						terr[ii%40][ii/40]=zz+1;ii++;
						BD=0;}//数字が終わったら五つの値に
						ks="";
						break;
				}
			}
			FR.close();
		}catch(IOException ex){return false;}
		return true;
	}
}
