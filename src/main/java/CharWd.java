/*
 * Draws a snapshot of the current population's traits as four scatter panels in a fixed-size
 * window, with point colours chosen by the mode. The constructor sizes and shows the frame,
 * creates an off-screen image and calls paintB once. paintB paints the backgrounds, axis labels,
 * grids and one mark per occupied board cell into that image. paint and update only copy the image
 * to the screen, so later repaints show the same picture until paintB runs again. Closing the
 * window releases the image's graphics, the image and the frame.
 */
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**形質プロット*/
//Character plot
class CharWd extends Frame//ウィンドウフレーム
						implements WindowListener
						{
	/**
	 * The off-screen buffer holds the whole picture; paintB fills it and paint copies it.
	 */
	private Image		ogi;
	private Graphics	og;

	private	int	ssist,ssisb,ssisl,ssisr;//Inset
	/**
	 * Panel sizes in pixels: sw1 is the width of the left panels, sw2 the width of the right ones,
	 * and sh the height of all four.
	 */
	private	int	sw1,sw2,sh;//サイズ
	/**
	 * goft is the top margin, gofl the left margin and gofi the gap after each panel, counted
	 * twice across and twice down.
	 */
	private	int	goft,gofl,gofi;//ギャップ
	private	int	md;//モード

	/**コンストラクタ*/
	public CharWd(int x,int y,int md){//Constructor
		this.ssist=DmWd.sist;this.ssisb=DmWd.sisb;this.ssisl=DmWd.sisl;this.ssisr=DmWd.sisr;
		this.sw1=128;this.sw2=256;this.sh=128;
		this.goft=20;this.gofl=40;this.gofi=40;
		addWindowListener(this);//WindowListener添加
		this.setIconImage(DmWd.demeicon);//ミニアイコン
		//サイズ，位置
		this.setBounds(x,y,ssisl+gofl+sw1+gofi*2+sw2+ssisr,ssist+goft+sh*2+gofi*2+ssisb);
		this.md=md;//モード
		// Here the mode only sets the title, and an unknown mode gets mode 0's title; paintB uses
		// the same value to pick point colours.
		switch(this.md){//モード毎
			case 0: this.setTitle("Mating Characters & Color Pattern");
					break;
			case 1: this.setTitle("Color: Behavior");
					break;
			case 2: this.setTitle("Color: Morphology");
					break;
			case 3: this.setTitle("Color: Physiology");
					break;
			case 4: this.setTitle("Color: Prothorax");
					break;
			case 5: this.setTitle("Color: Elytra");
					break;
			default:
					this.setTitle("Mating Characters & Color Pattern");
					break;
		}
		this.setResizable(false);//Not resizable
		// The frame must be shown first, because Component.createImage returns null while the
		// component is not yet displayable.
		this.setVisible(true);//Visible
		
		this.ogi=this.createImage(ssisl+gofl+sw1+gofi*2+sw2+ssisr,ssist+goft+sh*2+gofi*2+ssisb);//メモリイメージ
		this.og=ogi.getGraphics();//メモリグラフィクス
		
		this.paintB();
	}
	//WindowListener
    public void windowActivated(WindowEvent evt)  {}//ウィンドウがアクティブになったときの処理
    public void windowClosed(WindowEvent evt)  {}//ウィンドウが閉じたときの処理
    public void windowClosing(WindowEvent evt){//ウィンドウが閉じようとしたときの処理
    	// The buffer's graphics and image are released before the frame itself.
    	og.dispose();ogi.flush();//Delete images
		this.dispose();//Delete frame	
	}
    public void windowDeactivated(WindowEvent evt){}//ウィンドウが非アクティブになったときの処理
    public void windowDeiconified(WindowEvent evt)  {this.repaint();}//アイコンをクリックして元に戻したとき，再描画
    public void windowIconified(WindowEvent evt){}//ウィンドウを最小化したときの処理
    public void windowOpened(WindowEvent evt) {}//ウィンドウを開いたときの処理
	
	/**
	 * Skipping the default clear avoids flicker, since the buffer covers the whole frame anyway.
	 */
	public void update(Graphics g){this.paint(g);}//画面更新
	
	/**画面描画*/
	public void paint(Graphics g){//画面描画
		g.drawImage(ogi,0,0,null);//イメージ描出
	}
	/**画像描画*/
	public void paintB(){//画像描画
		og.setColor(new Color(128,128,128));//Gray-shaded background
		og.fillRect(0,0,ssisl+gofl+sw1+gofi*2+sw2+ssisr,ssist+goft+sh*2+gofi*2+ssisb);
		
		og.setColor(new Color(192,192,192));//Gray-shaded
		// Panels: top-left is pron by elyt, bottom-left is ecol by phys, top-right is morph by
		// ecol, and bottom-right is morph by phys.
		og.fillRect(ssisl+gofl,ssist+goft,sw1,sh);
		og.fillRect(ssisl+gofl,ssist+goft+sh+gofi,sw1,sh);
		og.fillRect(ssisl+gofl+sw1+gofi,ssist+goft,sw2,sh);
		og.fillRect(ssisl+gofl+sw1+gofi,ssist+goft+sh+gofi,sw2,sh);
		
		og.setColor(new Color(192,192,192));
		og.drawString("Elytra",ssisl+gofl- 22,ssist+goft-8);
		og.drawString(" 15",ssisl+gofl- 22,ssist+goft+8);
		og.drawString("  0",ssisl+gofl- 22,ssist+goft+sh);
		og.drawString("Prothorax",ssisl+gofl+sw1/4,ssist+goft+sh+12);
		og.drawString("0",ssisl+gofl- 4,ssist+goft+sh+12);
		og.drawString("15",ssisl+gofl+sw1- 8,ssist+goft+sh+12);
		
		og.drawString("Physiology",ssisl+gofl- 16,ssist+goft+sh+gofi-8);
		og.drawString("127",ssisl+gofl- 22,ssist+goft+sh+gofi+8);
		og.drawString("  0",ssisl+gofl- 22,ssist+goft+sh+gofi+sh);
		og.drawString("Behavior",ssisl+gofl+sw1/4,ssist+goft+sh+gofi+sh+12);
		og.drawString("0",ssisl+gofl- 4,ssist+goft+sh+gofi+sh+12);
		og.drawString("127",ssisl+gofl+sw1-12,ssist+goft+sh+gofi+sh+12);
		
		og.drawString("Behavior",ssisl+gofl+sw1+gofi-22,ssist+goft-8);
		og.drawString("127",ssisl+gofl+sw1+gofi-22,ssist+goft+8);
		og.drawString("  0",ssisl+gofl+sw1+gofi-22,ssist+goft+sh);
		og.drawString("Genitalian Morphology",ssisl+gofl+sw1+gofi+sw2/3,ssist+goft+sh+12);
		og.drawString("0",ssisl+gofl+sw1+gofi- 4,ssist+goft+sh+12);
		og.drawString("255",ssisl+gofl+sw1+gofi+sw2-12,ssist+goft+sh+12);
		
		og.drawString("Physiology",ssisl+gofl+sw1+gofi-22,ssist+goft+sh+gofi-8);
		og.drawString("127",ssisl+gofl+sw1+gofi-22,ssist+goft+sh+gofi+8);
		og.drawString("  0",ssisl+gofl+sw1+gofi-22,ssist+goft+sh+gofi+sh);
		og.drawString("Genitalian Morphology",ssisl+gofl+sw1+gofi+sw2/3,ssist+goft+sh+gofi+sh+12);
		og.drawString("0",ssisl+gofl+sw1+gofi- 4,ssist+goft+sh+gofi+sh+12);
		og.drawString("255",ssisl+gofl+sw1+gofi+sw2-12,ssist+goft+sh+gofi+sh+12);
		
		// The generation number is drawn along with the plot, so it stays fixed until paintB runs
		// again.
		og.drawString("g: "+DmWd.nowLife.gn,
			ssisl+gofl+sw1+gofi+sw2/3,ssist+goft-8);
		
		//格子線
		og.setColor(new Color(0,0,0));//Black-shaded
		// Top-left grid: 16 by 16 cells of 8 pixels, one per pron and elyt value. The horizontal
		// lines sit on each cell's last pixel row, (k+1)*8-1.
		for(int k=0;k<16;k++){og.drawLine(ssisl+gofl+k*8,        ssist+goft,       ssisl+gofl+k*8,  ssist+goft+sh-1);}
		for(int k=0;k<16;k++){og.drawLine(ssisl+gofl,       ssist+goft+(k+1)*8-1,  ssisl+gofl+sw1-1,ssist+goft+(k+1)*8-1);}
		// Bottom-left grid: 8 by 8 cells of 16 pixels over the 128 by 128 ecol-phys area.
		for(int k=0;k<8;k++){og.drawLine(ssisl+gofl+k*16,        ssist+goft+sh+gofi,       ssisl+gofl+k*16,  ssist+goft+sh+gofi+sh-1);}
		for(int k=0;k<8;k++){og.drawLine(ssisl+gofl,       ssist+goft+sh+gofi+(k+1)*16-1,  ssisl+gofl+sw1-1,ssist+goft+sh+gofi+(k+1)*16-1);}
		
		// The right panels get 32-pixel columns and 16-pixel rows, so each column spans 32 morph
		// values.
		for(int k=0;k<8;k++){og.drawLine(ssisl+gofl+sw1+gofi+k*32,        ssist+goft,       ssisl+gofl+sw1+gofi+k*32,  ssist+goft+sh-1);}
		for(int k=0;k<8;k++){og.drawLine(ssisl+gofl+sw1+gofi,       ssist+goft+(k+1)*16-1,  ssisl+gofl+sw1+gofi+sw2-1,ssist+goft+(k+1)*16-1);}
		for(int k=0;k<8;k++){og.drawLine(ssisl+gofl+sw1+gofi+k*32,        ssist+goft+sh+gofi,       ssisl+gofl+sw1+gofi+k*32,  ssist+goft+sh+gofi+sh-1);}
		for(int k=0;k<8;k++){og.drawLine(ssisl+gofl+sw1+gofi,       ssist+goft+sh+gofi+(k+1)*16-1,  ssisl+gofl+sw1+gofi+sw2-1,ssist+goft+sh+gofi+(k+1)*16-1);}


		
		int ecol,morph,phys,pron,elyt;//形質
		Color c;//色
		// Scans the 40 by 60 board row by row, treating a nonzero sex as an occupied cell. Where
		// marks coincide, later cells paint over earlier ones.
		for(int py=0;py<60;py++){for(int px=0;px<40;px++){//個体毎
			if(DmWd.nowLife.getSex(px,py) != 0){//個体が存在する場合
				ecol=DmWd.nowLife.getEcol(px,py);//形質
				morph=DmWd.nowLife.getMorph(px,py);
				phys=DmWd.nowLife.getPhys(px,py);
				pron=DmWd.nowLife.getPron(px,py);
				elyt=DmWd.nowLife.getElyt(px,py);
				switch(md){//モード毎
					// Species colours are used only after identification has set idf; before that
					// every mark is red. The id is folded into 16 palette entries, so species 3
					// and 19 share a colour.
					case 0: if(DmWd.idf>0){c=DmWd.pal[DmWd.id[px][py]%16];}else{c=new Color(255,0,0);}//交尾形質の色
							break;
					// Hue repeats every 32 units: ecol 40 gives 8/32 = 0.25, the same hue as ecol
					// 8.
					case 1: c=Color.getHSBColor((float)((ecol%32)/32.0),1,1);//ecol
							break;
					case 2: c=Color.getHSBColor((float)((morph%32)/32.0),1,1);//morph
							break;
					case 3: c=Color.getHSBColor((float)((phys%32)/32.0),1,1);//phys
							break;
					case 4: c=DmWd.phn[pron];//pron
							break;
				case 5: c=DmWd.phn[elyt];//elyt
							break;
					default://Undefined
							c=new Color(0,0,0);
							break;
				}
				
				og.setColor(c);

				// For pron 3 and elyt 15, the 7 by 7 square lands at x offsets 25–31 and y offsets
				// 0–6. The +1 offset and size 7 leave the grid lines at 24 and 7 visible.
				og.fillRect(ssisl+gofl+pron*8+1,ssist+goft+(15-elyt)*8,7,7);//交尾パターン
				
				// A line with equal endpoints draws a single pixel. Using 127-phys puts phys 127
				// on the panel's top row.
				og.drawLine(ssisl+gofl+ecol,ssist+goft+sh+gofi+(127-phys),ssisl+gofl+ecol,ssist+goft+sh+gofi+(127-phys));//phys-ecolプロット
				og.drawLine(ssisl+gofl+sw1+gofi+morph,ssist+goft+(127-ecol),ssisl+gofl+sw1+gofi+morph,ssist+goft+(127-ecol));//ecol-morphプロット
				og.drawLine(ssisl+gofl+sw1+gofi+morph,ssist+goft+sh+gofi+(127-phys),ssisl+gofl+sw1+gofi+morph,ssist+goft+sh+gofi+(127-phys));//phys-morphプロット
			}
		}}
	}
	
}
