import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**地形と個体の地図*/
//Map of the terrain (md1: 0 flat, 1 convex, 2 tall) and of the individuals on it (md2: 0 none,
//1 as the main map, 2 species, 3 prothorax, 4 elytra, 5 body)
class MnMapWd extends Frame//ウィンドウフレーム
						implements WindowListener
						{
	Image		ogi;
	private Graphics	og;

	private	int	ww,wh;//Window
	int	uw,uh,sc;//ユニットサイズ,高さ倍率
	int	ox,oy;//Origin of cell (0,0) at height 0
	private	int	md1,md2;//モード

	/**コンストラクタ*/
	public MnMapWd(int locX,int locY,int md1,int md2){
		this.md1=md1;this.md2=md2;
		this.uw=12;this.uh=9;//ユニットサイズ
		// Each unit of height terr+sl raises a cell by sc px: none when flat, more when tall.
		this.sc=(md1==0)?0:((md1==1)?3:6);

		// Showing the frame briefly gives real insets.
		this.setBounds(locX,locY,DmWd.sisl+DmWd.sisr,DmWd.sist+DmWd.sisb);//Tmp size/location
		this.setVisible(true);//Visible
		int sl=this.getInsets().left,sr=this.getInsets().right,st=this.getInsets().top,sb=this.getInsets().bottom;
		this.setVisible(false);//Hidden
		// Gaps 12 px at the sides and bottom, 30 px at the top for the generation, plus room for
		// the highest cell (height 10).
		this.ox=sl+12;this.oy=st+30+10*sc;
		this.ww=ox+uw*40+uw/2+12+sr;
		this.wh=oy+uh*60+12+sb;

		addWindowListener(this);//WindowListener添加
		this.setIconImage(DmWd.demeicon);//ミニアイコン
		this.setSize(ww,wh);//Size
		String[] t1={"(Flat)","(Convex)","(Tall)"},t2={"","","(sp.)","(Protorax)","(Elytra)","(Body)"};
		if(md2==0)	this.setTitle("Map Geography "+t1[md1]);//Title
		else		this.setTitle("Map Geogr.& Indiv."+t2[md2]);
		this.setResizable(false);//Not resizable
		this.setVisible(true);//Visible

		this.ogi=this.createImage(ww,wh);//メモリイメージ
		this.og=ogi.getGraphics();//メモリグラフィクス
		this.paintB();
	}
	//WindowListener
    public void windowActivated(WindowEvent evt)  {}//ウィンドウがアクティブになったときの処理
    public void windowClosed(WindowEvent evt)  {}//ウィンドウが閉じたときの処理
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
		Life lf=DmWd.nowLife;
		og.setColor(DmWd.bkg[4]);//Background
		og.fillRect(0,0,ww,wh);
		og.setColor(new Color(192,192,192));//Gray-shaded
		og.drawString("g:"+lf.gn,ox,oy-10*sc-12);

		// From the back row to the front, so higher ground stands up over lower.
		for(int y=0;y<60;y++){for(int x=0;x<40;x++){
			int h=DmWd.nowTerr.getTerr(x,y)+DemeJ.sl;
			int X=ox+x*uw+(y%2)*uw/2,Y=oy+y*uh-h*sc;
			og.setColor(DmWd.grd[h].darker());//Side
			og.fillRect(X,Y+uh,uw,h*sc);
			og.setColor(DmWd.grd[h]);//Top
			og.fillRect(X,Y,uw,uh);
			int sx=lf.getSex(x,y);
			if(md2==0||sx==0) continue;
			switch(md2){//モード毎
				case 1: if(DmWd.idf>0){og.setColor(DmWd.pal[DmWd.id[x][y]%16]);}else{og.setColor(new Color(255,0,0));}
						break;
				case 2: og.setColor(DmWd.pal[DmWd.id[x][y]%16]);break;
				case 3: og.setColor(DmWd.phn[lf.getPron(x,y)]);break;
				case 4: og.setColor(DmWd.phn[lf.getElyt(x,y)]);break;
				default://Body: prothorax on the upper half, elytra on the lower
						int d=uh*2/3;
						og.setColor(DmWd.phn[lf.getPron(x,y)]);
						og.fillRect(X+(uw-d)/2,Y+(uh-d)/2,d,d/2);
						og.setColor(DmWd.phn[lf.getElyt(x,y)]);
						og.fillRect(X+(uw-d)/2,Y+(uh-d)/2+d/2,d,d-d/2);
						continue;
			}
			MpCv.paintMk(og,sx,X,Y,uw,uh);
		}}
	}
}
