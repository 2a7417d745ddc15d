/*
 * Runs a population model on a 40-by-60 hexagonal grid where each cell holds a state code in slot
 * 0 and eight genes in slots 1 to 8. moveMale sweeps state-2 cells, may relocate them through
 * moving, and marks them 4. ovipAll then lets each state-1 cell pick a close-enough state-4
 * neighbour and lay mixed, mutated eggs into a separate egg grid through ovipEgg. State 4 is set
 * only by moveMale, so ovipAll finds no partners until moveMale has run. generLife then rebuilds
 * the grid from eggs that pass a survival draw, reading terrain and rates from static fields of
 * DmWd and DemeJ.
 */
import java.awt.Point;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StreamTokenizer;

class Life {
	/**
	 * Fills the three labels and resets the grid. The egg grid keeps Java's zero defaults until
	 * generLife clears it.
	 */
	public Life(){
		lfsx[0] = "-";
		lfsx[1] = "F";
		lfsx[2] = "M";
		clearLife();
	}
	/**
	 * Counts cells whose state is not 0, whatever the code.
	 */
	public int countPop(){
		int pop = 0;
		for (int y=0; y<60; y++)
			for (int x=0; x<40; x++)
				if (cells[x][y][0] != 0) pop++;
		return pop;
		}
	/**
	 * Mean of one gene slot over occupied cells, or -1.0 when none are occupied.
	 */
	public double getAv(int gene){
		double av = 0.0;
		double dpop=0.0;
		for (int y=0; y<60; y++)
			for (int x=0; x<40; x++)
				if (cells[x][y][0] != 0){
					av = av + cells[x][y][gene];
					dpop++;
				}
		if( dpop!=0 ) { av = av/dpop; } else { av=-1.0; }
		return av;
		}
	/**
	 * Root of the mean square of the gene, not centred on the mean. For example, values 3 and 5
	 * give sqrt((9+25)/2), about 4.12. Returns 0.0 on an empty grid.
	 */
	public double getRms(int gene){
		double rms = 0.0;
		double sq = 0.0;
		double dpop=0.0;
		for (int y=0; y<60; y++)
			for (int x=0; x<40; x++)
				if (cells[x][y][0] != 0){
					sq =cells[x][y][gene];  
					rms = rms + Math.pow(sq,2.0);
					dpop++;
				}
		if( dpop!=0 ) {   rms = Math.sqrt(rms/dpop) ; } else {rms =0.0;}
		return rms;
		}    
	/**
	 * Population variance, dividing by n and not n-1, of the gene around getAv's mean. For
	 * example, values 3 and 5 give ((4-3)²+(4-5)²)/2 = 1. Returns 0.0 on an empty grid, so getAv's
	 * -1.0 never reaches the result.
	 */
	public double getVar(int gene){
		double var = 0.0;
		double av = getAv(gene);
		double val=0.0;
		double dpop=0.0;
		for (int y=0; y<60; y++){
		    for (int x=0; x<40; x++){
		        if (cells[x][y][0] != 0){
			     val =cells[x][y][gene];
			     var = var + Math.pow((av - val),2.0);
			     dpop++;
		        }
		    }
		}
		if( dpop!=0 ) { var = var/dpop; } else { var=0.0; }
		return var;
		}
	/**
	 * Resets every cell to state 0 with the default gene values that randLife, loadLife and
	 * clearEggs also use.
	 */
	public void clearLife() { //sex, ecol, morph, phys, pron, elyt, adLat, adAlt, adMig
		for (int y=0; y<60; y++)
			for (int x=0; x<40; x++){
				cells[x][y][0] = 0;
				cells[x][y][1] = 64;
				cells[x][y][2] = 128;
				cells[x][y][3] = 64;
				cells[x][y][4] = 8;
				cells[x][y][5] = 8;
				cells[x][y][6] = 3;
				cells[x][y][7] = 0;
				cells[x][y][8] = 0;
				}
		}
	public void clearEggs() {
		for (int y=0; y<60; y++)
			for (int x=0; x<40; x++){
				eggs[x][y][0] = 0;
				eggs[x][y][1] = 64;
				eggs[x][y][2] = 128;
				eggs[x][y][3] = 64;
				eggs[x][y][4] = 8;
				eggs[x][y][5] = 8;
				eggs[x][y][6] = 3;
				eggs[x][y][7] = 0;
				eggs[x][y][8] = 0;
				}
		}
	/**
	 * Advances one generation: the old grid is wiped first, so only hatched eggs survive and cells
	 * without an egg stay empty with default genes.
	 */
	public void generLife(){
		clearLife();
		int rand;
		int intt;
		for (int y=0; y<60; y++){
			for (int x=0; x<40; x++){
				// Where getTerr plus DemeJ.sl is below 3, the cell is forced empty, egg or not.
				if(DmWd.nowTerr.getTerr(x,y) +DemeJ.sl<3){
					for( int i=0; i<9; i++){ cells[x][y][i] = 0;} 
				}else{
					if( eggs[x][y][0]>0){
						rand = (int)(10000.0*Math.random());
						// The survival threshold is indexed by terrain plus sl minus the egg's
						// gene 7. Gene 6 matching the cell's ten-row band (y/10, 0 to 5) adds
						// 5*latT, otherwise latT is subtracted. With a threshold of 7000 against a
						// draw in 0..9999, about 70% hatch.
						intt = DemeJ.surv[DmWd.nowTerr.getTerr(x,y)+DemeJ.sl-eggs[x][y][7]];
			  if( eggs[x][y][6]==y/10 ) { intt += (5*DemeJ.latT);
			  }else{ intt += (-DemeJ.latT);  }
			  if(intt<rand ){
			      for( int i=0; i<9; i++){ cells[x][y][i] = 0;} 
			  }else{
			      for( int i=0; i<9; i++){ cells[x][y][i] = eggs[x][y][i];} 
			  }
					}
				}
			}
		}
		// Eggs live one generation only, and gn counts generations since randLife reset it.
		clearEggs();
		gn++;
		}  
	/**
	 * The three overloads write disjoint gene slots, so a full cell needs all three calls.
	 */
	public void setLife( int xposition, int yposition, int sex) {
	    cells[xposition][yposition][0] = sex;
	    }
	public void setLife( int xposition, int yposition, int pron, int elyt, int adLat, int adAlt, int adMig) {
	    cells[xposition][yposition][4] = pron;
	    cells[xposition][yposition][5] = elyt;
	    cells[xposition][yposition][6] = adLat;
	    cells[xposition][yposition][7] = adAlt;
	    cells[xposition][yposition][8] = adMig;
	    }
	public void setLife( int xposition, int yposition, int ecol, int morph, int phys) {
	    cells[xposition][yposition][1] = ecol;
	    cells[xposition][yposition][2] = morph;
	    cells[xposition][yposition][3] = phys;
	    }  
	public int getSex( int xposition, int yposition) {  return cells[xposition][yposition][0]; }
	public int getEcol( int xposition, int yposition) {  return cells[xposition][yposition][1]; } 
	public int getMorph( int xposition, int yposition) {  return cells[xposition][yposition][2]; } 
	public int getPhys( int xposition, int yposition) {  return cells[xposition][yposition][3]; } 
	public int getPron( int xposition, int yposition) {  return cells[xposition][yposition][4]; }
	public int getElyt( int xposition, int yposition) {  return cells[xposition][yposition][5]; }
	public int getAdLat( int xposition, int yposition) {  return cells[xposition][yposition][6]; }
	public int getAdAlt( int xposition, int yposition) {  return cells[xposition][yposition][7]; }
	public int getAdMig( int xposition, int yposition) {  return cells[xposition][yposition][8]; }  
	/**
	 * Seeds the grid: state is 0, 1 or 2 with equal chance, genes 1 and 3 fall in 48..79, gene 2
	 * in 96..159, gene 4 in 0..15 with gene 5 copied from it, gene 6 is the row band, and gene 7
	 * is terrain+sl-4 clamped to 0..3.
	 */
	public void randLife(){
	    for (int y=0; y<60; y++)
		for (int x=0; x<40; x++){
		    cells[x][y][0]=(int)(3.0*Math.random());  
		    if (DmWd.nowTerr.getTerr(x,y)+DemeJ.sl<3)    cells[x][y][0]= 0;    
		    cells[x][y][1] = (int)(32.0*Math.random()+64.0-16.0);
		    cells[x][y][2] = (int)(64.0*Math.random()+128.0-32.0);
		    cells[x][y][3] = (int)(32.0*Math.random()+64.0-16.0);
		    cells[x][y][4] = (int)(16.0*Math.random());
		    cells[x][y][5] = cells[x][y][4];
		    cells[x][y][6] = y/10;
		    if(DmWd.nowTerr.getTerr(x,y)+DemeJ.sl-4>3){cells[x][y][7] = 3;
		    }else if(DmWd.nowTerr.getTerr(x,y)+DemeJ.sl-4<0){cells[x][y][7] = 0;
		    }else{cells[x][y][7] = DmWd.nowTerr.getTerr(x,y)+DemeJ.sl-4;}
		    cells[x][y][8] = 0;
		    
		}
	    gn = 0;
	}
	/**
	 * One of four corner-to-corner scan orders is picked at random, so processing order, which
	 * changes what later cells see, is unbiased. A male that moves ahead in the scan and keeps
	 * state 2 can be visited again in the same sweep.
	 */
	public void moveMale(){
		Point mpoint = new Point();
		int initalsearch = (int)(4.0*Math.random());
		switch(initalsearch){
			case 0:
				for (int y=0; y<60; y++)
					for (int x=0; x<40; x++)
						if (cells[x][y][0]==2){
							mpoint.setLocation(x,y);
							moveMale(mpoint);
							}
				break;
			case 1:
				for (int y=0; y<60; y++)
					for (int x=40-1; x>-1; x--)
						if (cells[x][y][0]==2){
							mpoint.setLocation(x,y);
							moveMale(mpoint);
							}
				break;
			case 2:
				for (int y=60-1; y>-1; y--)
					for (int x=0; x<40; x++)
						if (cells[x][y][0]==2){
							mpoint.setLocation(x,y);
							moveMale(mpoint);
							}
				break;
			case 3:
				for (int y=60-1; y>-1; y--)
					for (int x=40-1; x>-1; x--)
						if (cells[x][y][0]==2){
							mpoint.setLocation(x,y);
							moveMale(mpoint);
							}
				break;
			default:
				break;
			}
	}
	/**
	 * A male with any state-1 neighbour stays put. A male that stays is always marked 4. One that
	 * moved is marked 4 only when a 0..99 draw is at least mlk, which is 60% with mlk at 40.
	 */
	public void moveMale(Point posi){
		Point pmove;
		int fpartner=0;
		int cfpartner=0;
		for(int j = 0; j<6;j++){//looking for partner
			if (cells[nextPoint(posi,j).x][nextPoint(posi,j).y][0] == 1){
				fpartner++;
			}else{if (cells[nextPoint(posi,j).x][nextPoint(posi,j).y][0] == 2){
				cfpartner++;}
			}
		}
		if(fpartner == 0){
			pmove = moving(posi);
		}else{
			pmove = posi;
		}
		// The identity test works because moving returns the very Point it was given whenever
		// nothing moved.
		if(pmove == posi){cells[pmove.x][pmove.y][0]=4;
		}else{if((int)(100*Math.random()) >=(mlk)){cells[pmove.x][pmove.y][0]=4;}
		}
	}
	/**
	 * Repeats a move while a 0..99 draw is below migT times the cell's gene 8. Each step copies
	 * all nine slots into the first empty neighbour and zeroes the source. With no empty neighbour
	 * it retries from the same spot, and it returns the final position.
	 */
	public Point moving(Point cpoint){
		Point moved = cpoint;
		int rand;
		if ((int)(100*Math.random())< DemeJ.migT*getAdMig(cpoint.x,cpoint.y)){
			Point[] neibors = new Point[6];
			rand = (int)(2*Math.random());
			rand = 2*rand-1;//rand gives +/-
			// Neighbours are visited from a random start, clockwise or anticlockwise. The outer +6
			// and %6 fold negatives: with alt 0, rand -1 and j 1, (0-1)%6 is -1, and (6-1)%6 gives
			// direction 5.
			int alt = (int)(6.0*Math.random());
			for(int j=0; j<6; j++)
	 			neibors[j] = nextPoint(cpoint, (6 +(alt +j*rand)%6)%6);
	 		boolean more = true;
	 		for (int j =0; j<6; j++){
	 			if (((cells[neibors[j].x][neibors[j].y][0]==0)&(more))){
	 				moved = neibors[j];
                    for (int ii=0; ii<9; ii++){
                        cells[moved.x][moved.y][ii] = cells[cpoint.x][cpoint.y][ii];
                        cells[cpoint.x][cpoint.y][ii] = 0;
                    }
                    more = false;
	 			}
			}
			moved = moving(moved);
		}
		return moved;
		}
	/**
	 * Same random scan-order choice as moveMale, applied to state-1 cells.
	 */
	public void ovipAll(){//A point representing the position of a female entering ovipMother
		Point mpoint = new Point();
		int initalsearch = (int)(4.0*Math.random());
		switch(initalsearch){
			case 0:
				for (int y=0; y<60; y++)
					for (int x=0; x<40; x++)
						if (cells[x][y][0]==1){
							mpoint.setLocation(x,y);
							ovipMother(mpoint);
							}
				break;
			case 1:
				for (int y=0; y<60; y++)
					for (int x=40-1; x>-1; x--)
						if (cells[x][y][0]==1){
							mpoint.setLocation(x,y);
							ovipMother(mpoint);
							}
				break;
			case 2:
				for (int y=60-1; y>-1; y--)
					for (int x=0; x<40; x++)
						if (cells[x][y][0]==1){
							mpoint.setLocation(x,y);
							ovipMother(mpoint);
							}
				break;
			case 3:
				for (int y=60-1; y>-1; y--)
					for (int x=40-1; x>-1; x--)
						if (cells[x][y][0]==1){
							mpoint.setLocation(x,y);
							ovipMother(mpoint);
							}
				break;
			default:
				break;
			}
	}
	/**
	 * The first state-4 neighbour whose genes 1 and 2 are within DemeJ.capa in wrap-around
	 * distance ends the search. Gene 3 then decides whether it becomes the father or blocks
	 * laying. With a range of 128, values 10 and 120 are 110 apart directly but min(110, 18) = 18
	 * apart.
	 */
	public void ovipMother(Point posi){
		Point paternal = new Point();
		Point[] neibors = new Point[6];
		int rand = (int)(2*Math.random());
		rand = 2*rand-1;//rand gives +/-
		int alt = (int)(6.0*Math.random());
		for(int j=0; j<6; j++)
 			neibors[j] = nextPoint(posi, (6 +(alt +j*rand)%6)%6);
 		boolean first =true;
		boolean justco = true;
		for (int j =0; j<6; j++){
			if (((cells[neibors[j].x][neibors[j].y][0]==4)&(first))){
				if(Math.min(Math.abs(cells[posi.x][posi.y][1] -cells[neibors[j].x][neibors[j].y][1]),DemeJ.rnge[1]-Math.abs(cells[posi.x][posi.y][1] -cells[neibors[j].x][neibors[j].y][1]))<=DemeJ.capa[1]){
					if(Math.min(Math.abs(cells[posi.x][posi.y][2] -cells[neibors[j].x][neibors[j].y][2]),DemeJ.rnge[2]-Math.abs(cells[posi.x][posi.y][2] -cells[neibors[j].x][neibors[j].y][2]))<=DemeJ.capa[2]){
						first = false;
						if(Math.min(Math.abs(cells[posi.x][posi.y][3] -cells[neibors[j].x][neibors[j].y][3]),DemeJ.rnge[3]-Math.abs(cells[posi.x][posi.y][3] -cells[neibors[j].x][neibors[j].y][3]))<=DemeJ.capa[3]){
							paternal = neibors[j];
						}else{
							justco = false;
						}
					}else{
						// A gene-2 mismatch keeps searching but with even odds blocks laying for
						// good, since justco is never reset.
						if(((int)(2.0*Math.random()))!=0){
							justco = false;
						}
					}
				}
			}
		}//end of searching for partner
		Point eggspace = posi;
		if(first == false){
			if(justco == true){
		// With three or more state-1 neighbours the mother may move first. A moved mother then
		// lays only if a 0..99 draw is at least mlk.
		int fneibs =0;
		for(int i =0; i<6;i++)
 			if(cells[nextPoint(posi,i).x][nextPoint(posi,i).y][0]==1)
 				fneibs++;
 		if(fneibs<3){
 			eggspace = posi;
 		}else{
 			eggspace = moving(posi);
 		}
	
		if((eggspace != posi)&&((int)(100*Math.random()) < (mlk))){justco = false;}
		if (first!=true){ //Put in eggs
			if(justco==true){
				// The mother becomes state 3 before ovipEgg reads her, so her eggs get state 3-2 =
				// 1 and the father's state 4 gives 2. Clamped edge neighbours may repeat a spot
				// and overwrite it.
				cells[eggspace.x][eggspace.y][0] = 3;
				ovipEgg(eggspace,paternal,eggspace);
				for(int i=0; i<6; i++){
					ovipEgg(eggspace, paternal, nextPoint(eggspace,i));
					
					}
				
			}
			}
		}
	}
	}
	/**
	 * Each slot comes from either parent with even odds, after which gene 5 is forced to the
	 * mother's value.
	 */
	public void ovipEgg(Point mom, Point dad, Point eggspot){
		for(int ii=0; ii<9;ii++){
			if((int)(2.0*Math.random()) ==0){
				eggs[eggspot.x][eggspot.y][ii] = cells[mom.x][mom.y][ii];	
			}else{
				eggs[eggspot.x][eggspot.y][ii] = cells[dad.x][dad.y][ii];
			}
		}
		eggs[eggspot.x][eggspot.y][0] -= 2;
		eggs[eggspot.x][eggspot.y][5] = cells[mom.x][mom.y][5];
		//Mutation of genes
		for (int i1=1;i1<6;i1++){
			if((int)(10000*Math.random())<DemeJ.mutc[i1]){
				int rand = (int)(2*Math.random());
				rand = 2*rand-1;//rand gives +/-
				// Genes 1 to 5 step by ±1 with wrap: with range 16, 0 minus 1 gives (16+0-1)%16 =
				// 15.
				eggs[eggspot.x][eggspot.y][i1] = (DemeJ.rnge[i1]+
						eggs[eggspot.x][eggspot.y][i1]+rand)%DemeJ.rnge[i1];
			}
		}
		//mutation of intiger genes
		for (int i1=6;i1<9;i1++){
			if((int)(10000*Math.random())<DemeJ.mutc[i1]){
				int rand = (int)(2*Math.random());
				rand = 2*rand-1;//rand gives +/-
				// Genes 6 to 8 step by ±1 but are clamped to 0..rnge instead of wrapping.
				eggs[eggspot.x][eggspot.y][i1] = eggs[eggspot.x][eggspot.y][i1]+rand;
				if  (eggs[eggspot.x][eggspot.y][i1]<0){ //cut off index
		            eggs[eggspot.x][eggspot.y][i1]=0;	
		            }
				if  (eggs[eggspot.x][eggspot.y][i1]>DemeJ.rnge[i1]){ //cut off index
		            eggs[eggspot.x][eggspot.y][i1]=DemeJ.rnge[i1];	
		            }
			}
		}
	}
	/**
	 * Hex neighbours with odd rows shifted right: y-2*(y/2) is 1 on odd rows. From (5,3),
	 * direction 0 gives (6,2), while from (5,2) it gives (5,1). Results are clamped to the grid,
	 * so at edges a neighbour can be the cell itself or a repeat.
	 */
	public Point nextPoint(Point old, int index){
		Point next = new Point();
		int x = old.x;
		int y = old.y;
		switch(index){
			case 0:
				x =x +(y-2*(y/2));
				y = (y-1);
				break;
			case 1:
				x =x +1;
				break;
			case 2:
				x =x +(y-2*(y/2));
				y = (y+1);
				break;
			case 3:
				x =x -1 +(y-2*(y/2));
				y = (y+1);
				break;
			case 4:
				x =x -1;
				break;
			case 5:
				x =x -1 +(y-2*(y/2));
				y = (y-1);
				break;
			default:
				break;
			}
		if(x<0)x = 0;
		if(40<=x)x = 40 -1;
		if(y<0)y = 0;
		if(60<=y)y = 60 -1;
		next.setLocation(x,y);
		return next;
	}
	/**
	 * Bit 0 of k picks comma instead of space separators, and k of 2 or 3 packs genes 6 to 8 with
	 * the state as gene6*64+gene7*16+gene8*4+state. For example, 3, 1, 0 and state 2 give 210.
	 * Only occupied cells are written, with 1-based coordinates.
	 */
	public boolean saveLife(int k){
		try {
			PrintWriter out =new PrintWriter(new BufferedWriter(new FileWriter(FLN)));
			if( k%2 == 0 ){
			    out.println(" "+DmWd.nowLife.gn +" "+DemeJ.sl+" 0 0 ");
			}else{
			    out.println(" "+DmWd.nowLife.gn +" , "+DemeJ.sl+" , 0 , 0 ");
			}			
			for(int y = 0; y<60; y++)
				for(int x =0; x<40; x++){
					if(cells[x][y][0]>0){
					    int gth;    
					  if( k/2 == 1 ){
					      gth = cells[x][y][6]*(8*8) +cells[x][y][7]*16  +cells[x][y][8]*4 +cells[x][y][0] ;
					  }else{
					      gth = cells[x][y][0];
					  }
					  int ppr=cells[x][y][1]*256+cells[x][y][2];
					    int ood=cells[x][y][3]*256+cells[x][y][4]*16+cells[x][y][5];    
						if ( k%2 == 0){
						    out.println(" "+(x+1)+"  "+(y+1)+"  "+gth+"  "+ppr+"  "+ood+" ");
						}else{
						    out.println(" "+(x+1)+" , "+(y+1)+" , "+gth+" , "+ppr+" , "+ood+" ");
						}
				}
			}
			out.close();
			}catch(IOException e){return false;}
			return true;
		}
	/**
	 * Reads numbers only, so commas are skipped. The first four set gn and DemeJ.sl, and then
	 * every five make one cell, with any incomplete trailing group dropped. The third field is
	 * always unpacked: 210 gives gene 6 = 3, gene 7 = 1, gene 8 = 0 and state 2. A file saved with
	 * k of 0 or 1 therefore loads genes 6 to 8 as 0.
	 */
	public boolean loadLife(){
		try (FileReader file = new FileReader(FLN)) {
			// The grid is cleared once the file is open, so a read error leaves it partly loaded.
			clearLife();
			StreamTokenizer stk = new StreamTokenizer(file);
			int ax =0;
			int ay=0;
			int asex=0;
			int aecol=64;
			int amorph=128;
			int aphys=64;
			int apron=8;
			int aelyt=8;
			int aadLat=3;
			int aadAlt=0;
			int aadMig=0;
			int q = -4;
			while(stk.nextToken()!= StreamTokenizer.TT_EOF){
				if(stk.ttype== StreamTokenizer.TT_NUMBER){
					int number = (int)stk.nval;
					if( q == -4 ) {
					    DmWd.nowLife.gn = number;
					}else if  ( q == -3 ) {
					    DemeJ.sl = number;
					}else if  ( q == -2 ) {
					    ;
					}else if  ( q == -1 ) {
					    ;
					}else if(q==0){ax = number-1;
					}else if(q==1){ay = number-1;
					}else if(q==2){ aadLat=number/(8*8);
					aadAlt=(number%(8*8))/16; aadMig=(number%(8*8)%16)/4; asex=(number%(8*8)%16%4);
					}else if(q==3){aecol = number/256; amorph = number%256;
					}else if(q==4){aphys = number/256; apron = (number%256)/16; aelyt =  number%256%16; }
					q++;
					if(q ==5){
						cells[ax][ay][0] = asex;
						cells[ax][ay][1] = aecol;
					    cells[ax][ay][2] = amorph;
					    cells[ax][ay][3] = aphys;
					    cells[ax][ay][4] = apron;
					    cells[ax][ay][5] = aelyt;
					    cells[ax][ay][6] = aadLat;
					    cells[ax][ay][7] = aadAlt;
					    cells[ax][ay][8] = aadMig;
					    ax =0;
						ay=0;
						asex=0;
						aecol=64;
						amorph=128;
						aphys=64;
						apron=8;
						aelyt=8;
						aadLat=3;
						aadAlt=0;
					    aadMig=0;
					    q = 0;
					}
					}
				}
		}catch(IOException e){return false;}
		return true;
	}
	/**
	 * Generation count, incremented by generLife and reset by randLife.
	 */
	int gn = 0;
	/**
	 * Percent chance used by moveMale and ovipMother to refuse marking or laying after a move.
	 */
	int mlk = 40;
	private int[][][] cells = new int[40][60][9];//[x][y][gene]
	private int[][][] eggs = new int[40][60][9];//[x][y][gene]
	/**
	 * Three labels fixed in the constructor.
	 */
	final String[] lfsx = new String[3];
	/**
	 * File name used by both saveLife and loadLife. It must be set before either is called.
	 */
	String FLN;
}
