import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**形質分布地図*/
//Map of one character over the 40 x 60 grid
class MnDtbWd extends Frame//ウィンドウフレーム
						implements WindowListener
						{
	Image		ogi;
	private Graphics	og;

	int	ot,ob,ol,or;//Outer
	int	uw,uh;
	private	int	mw,mh;
	private	int	gw,gh;

	int	ssist,ssisb,ssisl,ssisr;//Inset
	int	goft,gofl,gofb;//Gap
	private	int	md;//モード

	/**コンストラクタ*/
	public MnDtbWd(int locX,int locY,int md){//コンストラクタ モードmd
		this.md=md;
		this.uw=8;this.uh=6;//ユニットサイズ
		// Odd rows shift by half a unit.
		this.mw=this.uw*40+this.uw/2;
		this.mh=this.uh*60;
		this.ot=2;this.ob=this.ot;//外枠幅
		this.ol=3;this.or=this.ol;//外枠幅
		this.gw=this.ol+this.mw+this.or;//ウィンドウ幅
		this.gh=this.ot+this.mh+this.ob;//ウィンドウ高さ
		this.goft=30;this.gofl=12;this.gofb=12;

		// Showing the frame briefly gives real insets.
		this.setBounds(locX,locY,DmWd.sisl+DmWd.sisr,DmWd.sist+DmWd.sisb);//Tmp size/location
		this.setVisible(true);//Visible
		this.ssisl=this.getInsets().left;
		this.ssisr=this.getInsets().right;
		this.ssist=this.getInsets().top;
		this.ssisb=this.getInsets().bottom;
		this.setVisible(false);//Hidden

		addWindowListener(this);//WindowListener添加
		this.setIconImage(DmWd.demeicon);//ミニアイコン
		this.setSize(ssisl+gofl+gw+gofl+ssisr,ssist+goft+gh+gofb+ssisb);//Size
		switch(md){//Title
			case 1: this.setTitle("Map Behavior (Detail)");break;
			case 2: this.setTitle("Map Morphology (Detail)");break;
			case 3: this.setTitle("Map Physiology (Detail)");break;
			case 11: this.setTitle("Map Behavior (Outline)");break;
			case 12: this.setTitle("Map Morphology (Outline)");break;
			case 13: this.setTitle("Map Physiology (Outline)");break;
			case 4: this.setTitle("Map Prothorax");break;
			case 5: this.setTitle("Map Elytra");break;
			case 6: this.setTitle("Map Latitude");break;
			case 7: this.setTitle("Map Altitude");break;
			default: this.setTitle("Map Migration");break;
		}
		this.setResizable(false);//Not resizable
		this.setVisible(true);//Visible

		this.ogi=this.createImage(ssisl+gofl+gw+gofl+ssisr,ssist+goft+gh+gofb+ssisb);//メモリイメージ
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
		og.setColor(DmWd.bkg[4]);//Background
		og.fillRect(0,0,ssisl+gofl+gw+gofl+ssisr,ssist+goft+gh+gofb+ssisb);

		og.setColor(new Color(255,255,255));//White-shaded
		og.fillRect(ssisl+gofl,ssist+goft,gw,gh);//外枠
		og.setColor(new Color(192,192,192));//Gray-shaded
		og.drawString("g:"+DmWd.nowLife.gn,ssisl+gofl,ssist+goft-12);

		Life lf=DmWd.nowLife;
		for(int y=0;y<60;y++){for(int x=0;x<40;x++){//盤面data毎
			if(lf.getSex(x,y)==0){og.setColor(new Color(192,192,192));}//個体なし
			else switch(md){//モード毎
				// Detail: hue repeating every 32 units, as CharWd modes 1-3.
				case 1: og.setColor(Color.getHSBColor((lf.getEcol(x,y)%32)/32f,1,1));break;
				case 2: og.setColor(Color.getHSBColor((lf.getMorph(x,y)%32)/32f,1,1));break;
				case 3: og.setColor(Color.getHSBColor((lf.getPhys(x,y)%32)/32f,1,1));break;
				// Outline: hue over the whole range.
				case 11: og.setColor(Color.getHSBColor(lf.getEcol(x,y)/(float)DemeJ.rnge[1],1,1));break;
				case 12: og.setColor(Color.getHSBColor(lf.getMorph(x,y)/(float)DemeJ.rnge[2],1,1));break;
				case 13: og.setColor(Color.getHSBColor(lf.getPhys(x,y)/(float)DemeJ.rnge[3],1,1));break;
				case 4: og.setColor(DmWd.phn[lf.getPron(x,y)]);break;
				case 5: og.setColor(DmWd.phn[lf.getElyt(x,y)]);break;
				case 6: og.setColor(DmWd.ltc[lf.getAdLat(x,y)]);break;
				case 7: og.setColor(DmWd.alc[lf.getAdAlt(x,y)]);break;
				default: og.setColor(DmWd.mvc[lf.getAdMig(x,y)]);break;
			}
			// Odd rows shift right by half a unit.
			og.fillRect(ssisl+gofl+ol+x*this.uw+(y%2)*this.uw/2,ssist+goft+ot+y*this.uh,this.uw,this.uh);
		}}
	}
}
