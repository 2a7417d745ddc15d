import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**種同定画面*/
//Identification
class IdfWd extends Frame//ウィンドウフレーム
						implements WindowListener
						{
	static double ccc,ppp,ddd,hhh;
	static int ngn,niv,nsp;
	
	private Image		ogi;
	private Graphics	og;

	private	int	ot,ob,ol,or;//Outer
	private	int	uw,uh;
	private	int	mw,mh;
	private	int	gw,gh;

	private	int	ssist,ssisb,ssisl,ssisr;//Inset
	private	int	goft,gofl,gofb,gofi;//Gap

	/**コンストラクタ*/
	public IdfWd(int locX,int locY,int md){//コンストラクタ モードmd
		this.uw=4;this.uh=3;//ユニットサイズ
		// Odd rows shift by half a unit: 40*4+2 = 162 wide, so gw = 168 and gh = 2+180+2 = 184.
		this.mw=this.uw*40+this.uw/2;
		this.mh=this.uh*60;
		this.ot=2;this.ob=this.ot;//外枠幅
		this.ol=3;this.or=this.ol;//外枠幅
		this.gw=this.ol+this.mw+this.or;//ウィンドウ幅
		this.gh=this.ot+this.mh+this.ob;//ウィンドウ高さ

		this.ssist=DmWd.sist;this.ssisb=DmWd.sisb;
		this.ssisl=DmWd.sisl;this.ssisr=DmWd.sisr;
		this.goft=30;this.gofl=12;this.gofb=12;this.gofi=12;
		
		this.setBounds(locX,locY,ssisl+ssisr,ssist+ssisb);//Tmp size/location
		// Showing the frame briefly gives real insets, which are only known once the frame has a
		// peer.
		if(md==1){
			this.setVisible(true);//Visible
			this.ssisl=this.getInsets().left;
			this.ssisr=this.getInsets().right;
			this.ssist=this.getInsets().top;
			this.ssisb=this.getInsets().bottom;
			this.setVisible(false);//Hidden
		}
		/** Identify */
		ngn=DmWd.nowLife.gn;//世代
		niv=0;
		for(int y=0;y<60;y++){for(int x=0;x<40;x++){//盤面
			// -1 marks an individual not yet assigned a species, 0 an empty cell.
			if(DmWd.nowLife.getSex(x,y) != 0){niv++;DmWd.id[x][y]=-1;}//個体の場合
			else										DmWd.id[x][y]=0;//個体なし
		}}
		//Same species search
		nsp=0;
		// Each unassigned individual starts a new species, so ids run 1..nsp.
		for(int y=0;y<60;y++){for(int x=0;x<40;x++){//盤面
			if(DmWd.id[x][y]==-1){//個体未割り振りの場合
				nsp++;//種数
				srchComsp(x,y,nsp);//Same species
			}
		}}
		DmWd.idf=nsp;
		
		if(md==1){
			// The listener is only added in mode 1, where og and ogi exist for windowClosing.
			addWindowListener(this);//WindowListener添加
			this.setIconImage(DmWd.demeicon);//ミニアイコン
			this.setSize(ssisl+gofl+gw+gofl+ssisr,ssist+goft+gh+gofb+ssisb);//Size
			this.setTitle("Identification");//Title
			this.setResizable(false);//Not resizable
			this.setVisible(true);//Visible
			
			this.ogi=this.createImage(ssisl+gofl+gw+gofl+ssisr,ssist+goft+gh+gofb+ssisb);//メモリイメージ
			this.og=ogi.getGraphics();//メモリグラフィクス
			this.paintB();
		}
		
		/** Diversity-indices,Entropy-indices */
		ppp=0.0;
		ddd=1.0;
		hhh=0.0;
		// Simpson D = 1-Σp² and Shannon H = -Σp·ln p; 30 and 10 of 40 give D = 0.375, H ≈ 0.562.
		// With no species D stays 1 and H 0. Every species has at least one member, so p > 0 and
		// the log is defined.
		for(int sp=1;sp<=nsp;sp++){//種data毎
			ccc=0.0;
			for(int y=0;y<60;y++){for(int x=0;x<40;x++){//盤面data毎
				if(DmWd.id[x][y]==sp){ccc++;}
			}}
			ppp=ccc/niv;
			ddd-=Math.pow(ppp,2);
			hhh-=ppp*Math.log(ppp);
		}
		DmWd.idxD=ddd;
		DmWd.idxH=hhh;
	}
	//WindowListener
    public void windowActivated(WindowEvent evt)  {}//ウィンドウがアクティブになったときの処理
    public void windowClosed(WindowEvent evt)  {}//ウィンドウが閉じたときの処理
	public void close(){this.dispose();}//閉じる
	public void windowClosing(WindowEvent evt){//ウィンドウが閉じようとしたときの処理
    	og.dispose();ogi.flush();//Delete images
		this.dispose();//Delete frame	
	}
    public void windowDeactivated(WindowEvent evt){}//ウィンドウが非アクティブになったときの処理
    public void windowDeiconified(WindowEvent evt)  {this.repaint();}//アイコンをクリックして元に戻したとき，再描画
    public void windowIconified(WindowEvent evt){}//ウィンドウを最小化したときの処理
    public void windowOpened(WindowEvent evt) {}//ウィンドウを開いたときの処理
	
	public void update(Graphics g){this.paint(g);}//画面更新
	
	/**画面描画*/
	public void paint(Graphics g){//画面描画
		g.drawImage(ogi,0,0,null);//イメージ描出
	}
	/**画像描画*/
	public void paintB(){//画像描画
		og.setColor(DmWd.bkg[4]);//Background
		og.fillRect(0,0,ssisl+gofl+gw+gofl+ssisr,ssist+goft+gh+gofb+ssisb);
		
		og.setColor(new Color(255,255,255));//White-shaded
		og.fillRect(ssisl+gofl,ssist+goft,gw,gh);//外枠
		og.setColor(new Color(192,192,192));//Gray-shaded
		og.drawString("g:"+ngn+", "+niv+"exs., "+nsp+"spp.",ssisl+gofl,ssist+goft-12);
		
		for(int y=0;y<60;y++){for(int x=0;x<40;x++){//盤面data毎
			if(DmWd.id[x][y]==0){og.setColor(new Color(192,192,192));}//個体なし
			else								og.setColor(DmWd.pal[DmWd.id[x][y]%16]);//個体の場合:色変更
			
			// Odd rows shift right by uw/2 = 2 pixels.
			og.fillRect(ssisl+gofl+ol+x*this.uw+(y%2)*this.uw/2,ssist+goft+ot+y*this.uh,this.uw,this.uh);
		}}
	}

	/**地点x.yより同種検索*/
	//Same species search
	static void srchComsp(int x,int y,int sp){
		// Recursive flood fill: linkage is transitive, so two members can differ by more than capa
		// through a chain.
		// Marking before the scan stops the start cell from matching itself or being revisited.
		DmWd.id[x][y]=sp;
		for(int y2=0;y2<60;y2++){for(int x2=0;x2<40;x2++){//盤面
			// Needs sexes differing by exactly 1 and every circular distance within capa; with
			// rnge 128, ecol 2 and 126 differ by min(124, 4) = 4.
			if(	DmWd.id[x2][y2]==-1//個体未割り振り
			&&	(Math.abs(DmWd.nowLife.getSex(x,y)-DmWd.nowLife.getSex(x2,y2))==1)//交尾可能性
			&&	Math.min(
				Math.abs(DmWd.nowLife.getEcol(x,y) -DmWd.nowLife.getEcol(x2,y2)),
				DemeJ.rnge[1]-Math.abs(DmWd.nowLife.getEcol(x,y) -DmWd.nowLife.getEcol(x2,y2)))//形質違い
				<=DemeJ.capa[1]
			&&	Math.min(
				Math.abs(DmWd.nowLife.getMorph(x,y) -DmWd.nowLife.getMorph(x2,y2)),
				DemeJ.rnge[2]-Math.abs(DmWd.nowLife.getMorph(x,y) -DmWd.nowLife.getMorph(x2,y2)))//形質違い
				<=DemeJ.capa[2]
			&&	Math.min(
				Math.abs(DmWd.nowLife.getPhys(x,y) -DmWd.nowLife.getPhys(x2,y2)),
				DemeJ.rnge[3]-Math.abs(DmWd.nowLife.getPhys(x,y) -DmWd.nowLife.getPhys(x2,y2)))//形質違い
				<=DemeJ.capa[3]
			){
				srchComsp(x2,y2,sp);//Same species
			}
		}}
	}
	
}
