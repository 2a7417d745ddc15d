/*
 * Opens a window that plots each distinct (ecol, morph, phys) trait triple of the living cells as
 * a small coloured cube inside a white 256 by 128 by 128 box, rotated by dragging or with six
 * small buttons. Nothing is built until windowOpened, which creates the off-screen buffer and then
 * runs initData, countData, setModelData and DrawModel in that order. rotate overwrites vertex
 * coordinates, so rotations accumulate; setModelData builds fresh vertices and so returns the view
 * to its starting orientation. DrawModel projects orthographically, dropping z.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

class Char3D extends Frame implements WindowListener{
	//owned static instance variables
	static final int AppX=360,AppY=360;                          // ウィンドウの初期サイズ
	static final int Canvas_x=0,Canvas_y=0,Canvas_w=360,Canvas_h=360;// キャンバスの (x,y), 幅、高さ
	/**
	 * With m_Scale 1 the box's x range -128..128 maps to pixels 52..308 of the 360-pixel canvas.
	 */
	static final int Center_x=180, Center_y=180;                        // スクリーン上の原点座標
	double m_Scale;
	//owned instance variables
	Graphics gg;                                                 // 画面のグラフィックス
	Graphics fg;                                                 // オフスクリーン（ダブルバッファ用）グラフィックス
	Image    offImage;                                                 // オフスクリーンイメージ
    Color    m_CanvasColor = new Color(192,192,192);
    Color    m_SolidColor = new Color(255,255,255);
    // vertex & faced primitive solids (cube)
	int vt_num,fc_num,sd_num,dt_num;
    public Vertex   [] vt;                          // 頂点オブジェクト配列
    public Rectangle[] fc;                            // 面オブジェクト配列
    public Side     [] sd;                              // 辺オブジェクト
    /**
     * Occupancy grid indexed [ecol][morph][phys]; 0 means empty, otherwise a palette index plus
     * one.
     */
    public int[][][]   d_mtx;
    /**
     * One row of eight vertices and six faces per nonzero d_mtx cell, in d_mtx scan order.
     */
    public Vertex[][]  pvt;
    public Rectangle[][]pfc;
    public int[]       pcl;
	int pre_x,pre_y;
	/**
	 * sense is the rotation in radians per button press or per pixel dragged.
	 */
	double phi,theta,sense;
	Button btnF ;
	Button btnP ;
	Button btnL ;
	Button btnR ;
	Button btnU ;
	Button btnD ;
    // initialize
	public Char3D(int x,int y) {
		pre_x=Center_x; pre_y=Center_y; phi=0.0; theta =0.0; sense=0.01;
		btnF = new Button(""); btnP = new Button(""); btnL = new Button(""); btnR = new Button(""); btnU = new Button(""); btnD = new Button("");
		addWindowListener(this);         
        setIconImage(DmWd.demeicon);
        setTitle("Mating Characters in 3D");   // タイトルの設定
        setBounds(x,y,AppX,AppY);  
        setResizable(false);
        setLayout(null);
        btnF.setBounds(  4,324,16,16);btnP.setBounds(  4,340,16,16);btnL.setBounds(308,332,16,16);btnR.setBounds(340,332,16,16);btnU.setBounds(324,324,16,16);btnD.setBounds(324,340,16,16);
        // Rebuilding from d_mtx discards any accumulated rotation.
        btnF.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent ev){ ImageClear(); setModelData(); DrawModel(); repaint(); }});
        // Resets, then applies a fixed oblique view: 1.2 radians about the vertical axis, then
        // -0.6 about the horizontal.
        btnP.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent ev){ ImageClear(); setModelData(); rotate(1.2,0.0); rotate(0.0,-0.6);DrawModel(); repaint(); }});
        btnL.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent ev){ rotate( sense,0.0); DrawModel(); repaint(); }});
        btnR.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent ev){ rotate(-sense,0.0); DrawModel(); repaint(); }});
        btnU.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent ev){ rotate(0.0, sense); DrawModel(); repaint(); }});
        btnD.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent ev){ rotate(0.0,-sense); DrawModel(); repaint(); }});
        add(btnF);add(btnP);
        add(btnL); add(btnR); add(btnU); add(btnD);
        this.setVisible(true);
    }
   
	// Events
	public void windowActivated(WindowEvent arg0) {}
	public void windowClosed(WindowEvent arg0) {}
	public void windowClosing(WindowEvent arg0) { gg.dispose(); fg.dispose(); offImage.flush(); this.dispose(); }
	public void windowDeactivated(WindowEvent arg0) {}
	public void windowDeiconified(WindowEvent arg0) {}
	public void windowIconified(WindowEvent arg0) {}
	public void windowOpened(WindowEvent arg0) { 
		this.setSize(AppX,AppY); // オフスクリーンイメージを作成
        offImage = createImage(AppX,AppY); fg = offImage.getGraphics(); gg=this.getGraphics();
        // About four million ints (128*256*128); countData must run before setModelData because
        // dt_num sizes the per-cube arrays.
        d_mtx=new int[128][256][128]; initData(); countData();
        ImageClear(); // 初期設定
        setModelData();     //  モデルの定義
        DrawModel();
        this.addMouseListener(new MouseAdapter(){ public void mousePressed(MouseEvent m){pre_x=m.getX(); pre_y=m.getY(); }});
        // Each drag event rotates by the pixel change since the last event times sense, e.g. 50
        // pixels right gives 0.5 radians, then moves the origin so the same movement isn't applied
        // twice.
        this.addMouseMotionListener(new MouseMotionAdapter(){ public void mouseDragged(MouseEvent m){
        	int x=m.getX(), y=m.getY(), d_x=x-pre_x, d_y=y-pre_y; 
        	phi=d_x*sense; theta=d_y*sense; rotate(phi,theta); DrawModel(); pre_x=x; pre_y=y;repaint();
        } });
	}
	// Initialize Methods
    public void initData(){
    	int ecol,morph,phys;
    	for(ecol=0;   ecol<128;     ecol++){  for(morph=0;   morph<256; morph++){ for(phys=0;   phys<128;  phys++){
    		d_mtx[ecol][morph][phys]=0;
    	} } }
    	for(int y=0;y<60;y++){for(int x=0;x<40;x++){if(DmWd.nowLife.getSex(x,y)!=0){
    		ecol=DmWd.nowLife.getEcol(x,y);morph=DmWd.nowLife.getMorph(x,y);phys=DmWd.nowLife.getPhys(x,y);
    		// Colour is the cell's id modulo 16 when ids exist, else palette entry 2; one is added
    		// so 0 can mark empty. Cells sharing a triple overwrite each other, the last in the
    		// y-then-x scan winning, and become one cube. getEcol, getMorph and getPhys must stay
    		// within 0..127, 0..255 and 0..127.
    		int cid;if(DmWd.idf>0){cid=DmWd.id[x][y]%16;}else{cid=2;}
    		d_mtx[ecol][morph][phys]=cid+1;
    	} } }
    }
    public void countData(){  // count of effective data
    	int i=0;
    	for(int ecol=0; ecol<128; ecol++){  for(int morph=0; morph<256; morph++){ for(int phys=0; phys<128; phys++){    		
    		if(d_mtx[ecol][morph][phys]!=0){ i++;}
    	}}}
    	// Counts distinct occupied triples, not living cells.
    	dt_num=i;    	
    }
	public void setModelData(){
		int ecol,morph,phys,i;
		          // □
		vt_num=8; // 頂点数
		fc_num=6; // 面数
		sd_num=12; // 辺数
		vt  = new Vertex   [vt_num];
		fc = new Rectangle[fc_num];
		sd   = new Side     [sd_num];
		pvt = new Vertex   [dt_num][vt_num];
		pfc= new Rectangle[dt_num][fc_num];
		pcl = new int      [dt_num];
		//　Cubical definition of axes
		vt[0] = new Vertex(-128, -64, -64); vt[1]=new Vertex(-128, -64,  64); vt[2]=new Vertex(-128,  64, -64); vt[3]=new Vertex(-128,  64,  64);	
		vt[4]=new Vertex( 128, -64, -64); vt[5]=new Vertex( 128, -64,  64); vt[6]=new Vertex( 128,  64, -64); vt[7]=new Vertex( 128,  64,  64);	
		fc[0]=new Rectangle(vt[0],vt[2],vt[3],vt[1]);fc[1]=new Rectangle(vt[3],vt[7],vt[5],vt[1]);fc[2]=new Rectangle(vt[2],vt[6],vt[7],vt[3]);
		fc[3]=new Rectangle(vt[7],vt[6],vt[4],vt[5]);fc[4]=new Rectangle(vt[6],vt[2],vt[0],vt[4]);fc[5]=new Rectangle(vt[4],vt[0],vt[1],vt[5]);
		sd[0]=new Side(vt[0],vt[4]);    sd[1]=new Side(vt[0],vt[2]);   sd[2]=new Side(vt[0],vt[1]);    sd[3]=new Side(vt[4],vt[6]);
		sd[4]=new Side(vt[4],vt[5]);    sd[5]=new Side(vt[2],vt[3]);   sd[6]=new Side(vt[2],vt[6]);    sd[7]=new Side(vt[1],vt[5]);
		sd[8]=new Side(vt[1],vt[3]);    sd[9]=new Side(vt[5],vt[7]);   sd[10]=new Side(vt[6],vt[7]);  sd[11]=new Side(vt[3],vt[7]);
		// unit cubes of the data matrix
		i=0;
		// Same loop order as countData, so i ends at exactly dt_num and each cube lines up with
		// its pcl entry.
		for(ecol=0;   ecol<128;     ecol++){  for(morph=0;   morph<256; morph++){ for(phys=0;   phys<128;  phys++){
			if(d_mtx[ecol][morph][phys]!=0){
			    // Unit cube shifted by -128/-64/-64 so the box centre is the origin; e.g. morph
			    // 200, ecol 10, phys 64 spans x 72..73, y -54..-53, z 0..1.
			    pvt[i][0]=new Vertex(morph-128,ecol-64,phys-64);      pvt[i][1]=new Vertex(morph-128,ecol-64,phys-64+1); pvt[i][2]=new Vertex(morph-128,ecol-64+1,phys-64);    pvt[i][3]=new Vertex(morph-128,ecol-64+1,phys-64+1);
			    pvt[i][4]=new Vertex(morph-128+1,ecol-64,phys-64);  pvt[i][5]=new Vertex(morph-128+1,ecol-64,phys-64+1);pvt[i][6]=new Vertex(morph-128+1,ecol-64+1,phys-64);  pvt[i][7]=new Vertex(morph-128+1,ecol-64+1,phys-64+1);
			    // Rectangle Faces
			    pfc[i][0]=new Rectangle( pvt[i][0], pvt[i][2],  pvt[i][3],  pvt[i][1]);
			    pfc[i][1]=new Rectangle( pvt[i][3], pvt[i][7],  pvt[i][5],  pvt[i][1]);
			    pfc[i][2]=new Rectangle( pvt[i][2], pvt[i][6],  pvt[i][7],  pvt[i][3]);
			    pfc[i][3]=new Rectangle( pvt[i][7], pvt[i][6],  pvt[i][4],  pvt[i][5]);
			    pfc[i][4]=new Rectangle( pvt[i][6], pvt[i][2],  pvt[i][0],  pvt[i][4]);
			    pfc[i][5]=new Rectangle( pvt[i][4], pvt[i][0],  pvt[i][1],  pvt[i][5]);
			    // color
			    pcl[i]=d_mtx[ecol][morph][phys];
			    i++; 
			}
		}}}
		m_Scale=1;
	}
	
	// 再描画処理
	public void update(Graphics g) { paint(g); }
	public void paint(Graphics g)  {  g.drawImage(offImage, 0, 0, this); }
	// 画面初期化
	public void ImageClear(){   fg.setColor(m_CanvasColor); fg.fillRect(Canvas_x, Canvas_y, Canvas_w, Canvas_h); }
    // 画面描写
	public void DrawModel(){
		int[] ax=new int[4]; int[] ay=new int[4];
		ImageClear();    
		fg.setColor(m_SolidColor); 
    	for(int h=0;h<fc_num;h++){
	    	for(int i=0;i<4;i++){
	       		// y is negated because screen y grows downward.
	       		ax[i]=(int)(fc[h].vt[i].x*m_Scale+Center_x);
	   			ay[i]=(int)(-(fc[h].vt[i].y)*m_Scale+Center_y);
	    	}
	    	fg.fillPolygon(ax,ay,4);
	    }
		fg.setColor(Color.gray);
		// Edges 0-2 meet at corner vt[0] and are drawn grey before the cubes so data can cover
		// them; the other nine are drawn black afterwards.
		for(int i=0;i<3;i++){
   			int x1=(int)(sd[i].vt[0].x*m_Scale+Center_x);
   			int x2=(int)(sd[i].vt[1].x*m_Scale+Center_x);
   			int y1=(int)(-(sd[i].vt[0].y)*m_Scale+Center_y);
   			int y2=(int)(-(sd[i].vt[1].y)*m_Scale+Center_y);
   			fg.drawLine(x1,y1,x2,y2);
		}
		// data plotting
		for(int h=0;h<dt_num;h++){
			fg.setColor(DmWd.pal[pcl[h]-1]);
	    	for(int h2=0;h2<fc_num;h2++){
		    	for(int i=0;i<4;i++){
		    		ax[i]=(int)(pfc[h][h2].vt[i].x*m_Scale+Center_x);
		   			ay[i]=(int)(-(pfc[h][h2].vt[i].y)*m_Scale+Center_y);
		    	}
		    	fg.fillPolygon(ax,ay,4);
		    }
		}
		// axes plotting
		fg.setColor(Color.black);		
		for(int i=3;i<sd_num;i++){
   			int x1=(int)(sd[i].vt[0].x*m_Scale+Center_x);
   			int x2=(int)(sd[i].vt[1].x*m_Scale+Center_x);
   			int y1=(int)(-(sd[i].vt[0].y)*m_Scale+Center_y);
   			int y2=(int)(-(sd[i].vt[1].y)*m_Scale+Center_y);
   			fg.drawLine(x1,y1,x2,y2);
		}
		gg.drawImage(offImage, 0, 0, this);
	}	// 回転 
	/**
	 * Rotates about the x axis by theta, then about the y axis by phi, for the box and every cube;
	 * the parameters shadow the fields. E.g. theta 0.01 takes (0,64,0) to about (0,63.997,-0.64).
	 */
	public void rotate(double phi,double theta) {
		Vertex p;
		for(int i=0;i<vt_num;i++) {
			p= vt[i];
			double y =p.y*Math.cos(theta)+p.z*Math.sin(theta);
			double z =-p.y*Math.sin(theta)+p.z*Math.cos(theta);
			p.y = y;
			p.z = z;
		}
		// Data cubes reuse vt_num because they also have eight vertices.
		for(int h=0;h<dt_num;h++){
			for(int i=0;i<vt_num;i++) {
				p= pvt[h][i];
				double y =p.y*Math.cos(theta)+p.z*Math.sin(theta);
				double z =-p.y*Math.sin(theta)+p.z*Math.cos(theta);
				p.y = y;
				p.z = z;
			}
		}
		for(int i=0;i<vt_num;i++) {
			p= vt[i];
			double x =p.x*Math.cos(phi)-p.z*Math.sin(phi);	
			double z =p.x*Math.sin(phi)+p.z*Math.cos(phi);
			p.x = x;
			p.z = z;
		}
		for(int h=0;h<dt_num;h++){
			for(int i=0;i<vt_num;i++) {
				p= pvt[h][i];
				double x =p.x*Math.cos(phi)-p.z*Math.sin(phi);	
				double z =p.x*Math.sin(phi)+p.z*Math.cos(phi);
				p.x = x;
				p.z = z;
			}
		}
    }
	
}
