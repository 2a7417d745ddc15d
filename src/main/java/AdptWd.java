/*
 * Opens a small fixed-size window with three pie charts showing how living grid cells split across
 * latitude, altitude and migration categories. The constructor measures the frame insets, sizes
 * the window, creates an off-screen image covering the whole frame and has paintBX draw into it.
 * paint and update only copy that image, so the chart is a snapshot taken when the window is
 * built. When md is positive and DmWd.idf is set, only cells whose DmWd.id equals md are counted;
 * otherwise every cell with a nonzero getSex is counted.
 */
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

class AdptWd extends Frame implements WindowListener{
// owned instance variables
    // window parameters
	private int ssist=DmWd.sist, ssisb=DmWd.sisb, ssisl=DmWd.sisl, ssisr=DmWd.sisr;
	private int sw=300, sh=120;
	/**
	 * Three circles of diameter gr sit in a row with gap gofi = (300-2*10-3*80)/2 = 20, which puts
	 * their left edges at 10, 110 and 210 and leaves a 10-pixel right margin.
	 */
	private int gr=80, goft=30, gofl=10, gofi=(sw-2*gofl-3*gr)/2;
    /**
     * Selects whose cells are charted and the background colour; 0 means all living cells on
     * white.
     */
    private int md;
	private Color bcColor;
	/**
	 * The buffer spans the whole frame including its borders, which is why every drawing
	 * coordinate adds ssisl and ssist.
	 */
	private Image ogi;
	private Graphics og;
// owned methods
    // initialize
	public AdptWd(int md,int x, int y){
		// The frame is shown briefly because getInsets reports real border sizes only once it is
		// displayable; it is hidden again before the final size is set.
		setBounds(x,y,ssisl+ssisr,ssist+ssisb);setVisible(true);ssisl=getInsets().left;ssisr=getInsets().right;ssist=getInsets().top;ssisb=getInsets().bottom;setVisible(false);
		this.md=md; setIconImage(DmWd.demeicon); addWindowListener(this); 
		setSize(ssisl+sw+ssisr,ssist+sh+ssisb); setTitle("Adaptative Characters ("+DmWd.nowLife.gn+","+md+")"); setResizable(false);setVisible(true);
		ogi = createImage(ssisl+sw+ssisr,ssist+sh+ssisb); og=ogi.getGraphics();  paintBX(); }
// Event Listener
    // Window
	public void windowActivated(   WindowEvent e) {}
	public void windowClosed(      WindowEvent e) {}
	public void windowClosing(     WindowEvent e) { og.dispose(); ogi.flush(); dispose();}
	public void windowDeactivated( WindowEvent e) {}
	public void windowDeiconified( WindowEvent e) {repaint();}
	public void windowIconified(   WindowEvent e) {}
	public void windowOpened(      WindowEvent e) {}
// Graphics Methods
    // general
	public void update( Graphics g ){ paint(g); }
    public void paint(Graphics g){ g.drawImage(ogi,0,0,null); }
    // at window
    public void paintBX(){  // drawing backup image on the buffer
    	// ltno, ano and mno size the count arrays, so getAdLat must return 0..5 and getAdAlt and
    	// getAdMig 0..3, or the increments throw ArrayIndexOutOfBoundsException.
    	int i,x,y,ltno=6,ano=4,mno=4,tlt,tmp=0,total=0;
    	int []flt,fal,fmv;
    	if(md==0) bcColor=new Color(255,255,255); 
    	else bcColor=DmWd.pal[md%16];
        // ranking init
        flt=new int[ltno]; fal=new int[ano]; fmv=new int[mno];for(i=0;i<ltno;i++){flt[i]=0;} for(i=0;i<ano;i++){fal[i]=0;fmv[i]=0;}
        // ranking
        if(md>0&&DmWd.idf>0){
	        // Scans the 40 by 60 grid, x fastest, counting only cells that carry the selected id.
	        for(y=0;y<60;y++){for(x=0;x<40;x++){ if(DmWd.id[x][y]==md){
	        	flt[DmWd.nowLife.getAdLat(x,y)]++;fal[DmWd.nowLife.getAdAlt(x,y)]++;fmv[DmWd.nowLife.getAdMig(x,y)]++;total++;
	        } } }
        }else{
	        for(y=0;y<60;y++){for(x=0;x<40;x++){ if(DmWd.nowLife.getSex(x,y)!=0){
	        	flt[DmWd.nowLife.getAdLat(x,y)]++;fal[DmWd.nowLife.getAdAlt(x,y)]++;fmv[DmWd.nowLife.getAdMig(x,y)]++;total++;
	        } } }
        }
        // painting base
        og.setColor(bcColor);og.fillRect(0,0,ssisl+sw+ssisr,ssist+sh+ssisb);
        // painting ground
        og.setColor(new Color(128,128,128));og.fillRect(ssisl+1,ssist+1,sw-2,sh-2);
        // painting chart
        if(total==0){og.setColor(new Color(255,255,255));og.fillArc(ssisl+gofl, ssist+goft, gr, gr, 0,360);og.fillArc(ssisl+gofl+gofi+gr,   ssist+goft, gr, gr, 0,360);og.fillArc(ssisl+gofl+2*gofi+2*gr, ssist+goft, gr, gr, 0,360);}
        else{
        	// Each pie starts at 90 degrees (the top) and adds counter-clockwise slices, highest
        	// category first; integer division rounds each slice down.
        	og.setColor(new Color(192,192,192)); og.drawString("Latitude",ssisl+gofl,ssist+goft-6);tlt=90;
        	    tmp=360*flt[5]/total;og.setColor(DmWd.ltc[5]); og.fillArc(ssisl+gofl, ssist+goft, gr, gr, tlt,tmp);tlt+=tmp;
        	    tmp=360*flt[4]/total;og.setColor(DmWd.ltc[4]); og.fillArc(ssisl+gofl, ssist+goft, gr, gr, tlt,tmp);tlt+=tmp;
        	    tmp=360*flt[3]/total;og.setColor(DmWd.ltc[3]); og.fillArc(ssisl+gofl, ssist+goft, gr, gr, tlt,tmp);tlt+=tmp;
        	    tmp=360*flt[2]/total;og.setColor(DmWd.ltc[2]); og.fillArc(ssisl+gofl, ssist+goft, gr, gr, tlt,tmp);tlt+=tmp;
        	    tmp=360*flt[1]/total;og.setColor(DmWd.ltc[1]); og.fillArc(ssisl+gofl, ssist+goft, gr, gr, tlt,tmp);tlt+=tmp;
        	    // The last slice takes whatever remains up to 450 = 90+360, so rounding losses
        	    // land in category 0 and the circle always closes; e.g. total 7 with one cell in
        	    // each of flt[5..1] gives five 51-degree slices (tlt 345) and a 105-degree last
        	    // slice for the remaining two cells.
        	    tmp=450-tlt;                     og.setColor(DmWd.ltc[0]); og.fillArc(ssisl+gofl, ssist+goft, gr, gr, tlt,tmp);
        	og.setColor(new Color(192,192,192)); og.drawString("Altitude", ssisl+gofl+gofi+gr, ssist+goft-6); tlt=90;
        	    tmp=360*fal[3]/total; og.setColor(DmWd.alc[3]);          og.fillArc(ssisl+gofl+gofi+gr, ssist+goft, gr, gr, tlt,tmp);tlt+=tmp;
        	    tmp=360*fal[2]/total; og.setColor(DmWd.alc[2]);          og.fillArc(ssisl+gofl+gofi+gr, ssist+goft, gr, gr, tlt,tmp);tlt+=tmp;
        	    tmp=360*fal[1]/total; og.setColor(DmWd.alc[1]);          og.fillArc(ssisl+gofl+gofi+gr, ssist+goft, gr, gr, tlt,tmp);tlt+=tmp;
        	    tmp=450-tlt;                      og.setColor(DmWd.alc[0]);          og.fillArc(ssisl+gofl+gofi+gr, ssist+goft, gr, gr, tlt,tmp);
        	og.setColor(new Color(192,192,192)); og.drawString("Migration", ssisl+gofl+2*gofi+2*gr, ssist+goft-6); tlt=90;
        	    tmp=360*fmv[3]/total; og.setColor(DmWd.mvc[3]);  og.fillArc(ssisl+gofl+2*gofi+2*gr, ssist+goft, gr, gr, tlt,tmp);tlt+=tmp;
        	     tmp=360*fmv[2]/total; og.setColor(DmWd.mvc[2]);  og.fillArc(ssisl+gofl+2*gofi+2*gr, ssist+goft, gr, gr, tlt,tmp);tlt+=tmp;
        	    tmp=360*fmv[1]/total; og.setColor(DmWd.mvc[1]);  og.fillArc(ssisl+gofl+2*gofi+2*gr, ssist+goft, gr, gr, tlt,tmp);tlt+=tmp;
        	    tmp=450-tlt;                      og.setColor(DmWd.mvc[0]);  og.fillArc(ssisl+gofl+2*gofi+2*gr, ssist+goft, gr, gr, tlt,tmp);
        } } }
