import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**地図キャンバス*/
//Map canvas of the main window: cell (x,y) is the 16 x 12 px rectangle at X=8+16x+8(y%2), Y=10+12y
class MpCv extends Canvas{
	/**アイコン*/	Image ico;//No art exists: a blank placeholder
	/**起動完了*/	int zf=0;//1 when start-up is complete
	/**地形画像,合成画像*/	Image ogt,ogi;
	
	public MpCv(){
		setPreferredSize(new Dimension(664,740));//canvas is 664 x 740 px
		setSize(664,740);
		ico=new BufferedImage(16,16,BufferedImage.TYPE_INT_RGB);
		ogt=new BufferedImage(664,740,BufferedImage.TYPE_INT_RGB);
		ogi=new BufferedImage(664,740,BufferedImage.TYPE_INT_RGB);
	}
	int getMaximumW(){return 664;}
	int getMaximumH(){return 740;}
	
	/**地形描画*/
	//Terrain into the off-screen image, which is also shown until paintBkP adds the individuals
	void paintBkT(){
		Graphics g=ogt.getGraphics();
		g.setColor(DmWd.bkg[0]);
		g.fillRect(0,0,664,740);
		for(int y=0;y<60;y++){for(int x=0;x<40;x++){
			g.setColor(DmWd.grd[DmWd.nowTerr.getTerr(x,y)+DemeJ.sl]);
			g.fillRect(8+16*x+8*(y%2),10+12*y,16,12);
		}}
		g.dispose();
		g=ogi.getGraphics();
		g.drawImage(ogt,0,0,null);
		g.dispose();
	}
	/**地形と個体描画*/
	//Terrain plus one mark for each occupied cell, coloured as CharWd mode 0
	void paintBkP(){
		Graphics g=ogi.getGraphics();
		g.drawImage(ogt,0,0,null);
		for(int y=0;y<60;y++){for(int x=0;x<40;x++){
			int sx=DmWd.nowLife.getSex(x,y);
			if(sx!=0){
				if(DmWd.idf>0){g.setColor(DmWd.pal[DmWd.id[x][y]%16]);}else{g.setColor(new Color(255,0,0));}
				paintMk(g,sx,8+16*x+8*(y%2),10+12*y,16,12);
			}
		}}
		g.dispose();
	}
	/**個体の印*/
	//Mark of an individual in the cell at (X,Y) of w x h: a female (1,3) round, a male (2,4) square
	static void paintMk(Graphics g,int sx,int X,int Y,int w,int h){
		int d=h*2/3;
		if(sx%2==1)	g.fillOval(X+(w-d)/2,Y+(h-d)/2,d,d);
		else		g.fillRect(X+(w-d)/2,Y+(h-d)/2,d,d);
	}
	/**画面へ即時描画*/
	//Shows the image at once, also while a generation loop holds the event thread
	void paintSc(){
		Graphics g=getGraphics();
		if(g!=null){paint(g);g.dispose();}
	}
	public void update(Graphics g){this.paint(g);}//画面更新
	public void paint(Graphics g){
		if(zf==1) g.drawImage(ogi,0,0,null);
	}
}
