/*
 * Builds the main AWT window of a simulation on a 40 by 60 cell grid and drives everything done
 * from its menus. The current terrain and population, plus a one-generation backup used by Undo,
 * live in static fields, so the whole program works on a single shared world. Each menu item is
 * routed to actionPerformed, which loads or saves files, advances generations by calling moveMale,
 * ovipAll and generLife in that order, writes CSV reports, or opens analysis windows. The pane,
 * labels and buttons are created in windowOpened rather than in the constructor, so that event
 * must have run before the constructor's last lines and before any menu is used. renew sizes the
 * window and pane to fit the content.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StreamTokenizer;

/**
 * The class is its own window listener and its own menu listener, and its static fields can be
 * reached as DmWd.nowLife, DmWd.id and so on from any class in the package.
 */
class DmWd extends Frame implements WindowListener, ActionListener {
    /**
     * One terrain object for the whole run: loading, random generation and saving change its
     * contents or file name, and this class never replaces the object itself.
     */
    static Terr nowTerr = new Terr();
    /**
     * bakLife holds exactly one earlier state: each keepLife call overwrites it and undoLife
     * copies it back, so Undo can only go back one step.
     */
    static Life nowLife = new Life(), bakLife = new Life();
    static Image demeicon;
    /**
     * Read once when the class loads; the MAX button sizes the window to it before renew shrinks
     * it back to the content size.
     */
    static Dimension SCRSZ = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    DmScPn PN;
    MpCv CV;
    Label LB001, LB003, LB002, LB004, LB005;
    Button BT1, BT2;
    MenuBar mb;
    Menu mn10, mn20, mn30, mn40, mn50;
    MenuItem mn11, mn12, mn13, mn14, mn15, mn16, mn18, mn24, mn99, mn19, mn29, mn21, mn22, mn25, mn26, mn27, mn28, mn31, mn315, mn32, mn33, mn34, mn35, mn37, mn38, mn36, mn81, mn41, mn42, mn43, mn601, mn602, mn603, mn611, mn612, mn613, mn64, mn65, mn66, mn67, mn68, mn71, mn72, mn73, mn74, mn75, mn76, mn77, mn78, mn79, mn89;
    /**
     * FLD is a directory path ending in a separator, because file names are appended to it
     * directly. inl is the prefix for numbered save files, taken from the first two characters of
     * a loaded map name, from the generation dialog, or from nowTerr.FLI.
     */
    String FLN, FLD = "./", inl = "DM";
	/**
	 * Save interval in generations for the continuous runs; 0 turns off periodic saving. It is
	 * kept between runs so the next sDialog starts from the last value.
	 */
	int siv = 0;
	/**
	 * Frame border sizes, used to place components under the null layout. These defaults hold only
	 * until the constructor reads the real insets.
	 */
	static int sist=24, sisb=4, sisl=4, sisr=4;
	/**
	 * pno is the pane's side and bottom margin and pnot its top offset, which leaves room for the
	 * label row. pnw and pnh are the scroll pane size, and mxw and mxh the largest useful window
	 * size, all recalculated by renew.
	 */
	private int wnw, wnh, pnw, pnh, pno=4, pnot=32, mxw=620, mxh=420;
	/**
	 * id is indexed [x][y] with 40 columns and 60 rows and holds a 1-based species number per
	 * cell; the save and report loops pick a species by comparing it with i+1, so 0 never matches
	 * any species.
	 */
	static int idv=0, idf=0, id[][];// idv:no. of individuals, idf:no. of Species//
    /**
     * Printed in the D and H' columns of the report CSV; this class only reads them.
     */
    static double idxD, idxH;
    /**
     * Sixteen species colours, always indexed as number % 16, so species 17 is drawn with pal[1],
     * the same colour as species 1.
     */
    static Color pal[] = {new Color(0,192,128), new Color(0,0,255), new Color(255,0,0), new Color(255,192,0),
                          new Color(128,255,0), new Color(128,0,255), new Color(255,96,0), new Color(0,128,255),
                          new Color(0,160,64), new Color(0,0,160), new Color(160,0,0), new Color(192,128,0),
                          new Color(64,192,0), new Color(192,0,128), new Color(160,64,0), new Color(0,96,160)};
    static Color phn[] = {new Color(255,153,0), new Color(255,102,0), new Color(255,0,0), new Color(204,0,102),  
                          new Color(153,0,153), new Color(102,0,204), new Color(51,0,153), new Color(0,0,255),
                          new Color(0,102,255), new Color(0,153,255), new Color(0,204,102), new Color(0,204,0),
                          new Color(153,204,0), new Color(204,204,0), new Color(255,255,0), new Color(255,204,0)};
    /**
     * Eleven terrain colours; the click handler indexes them by terrain height plus DemeJ.sl.
     */
    static Color grd[] = {new Color(0,0,153), new Color(0,0,255), new Color(0,153,204), new Color(204,255,51), 
                          new Color(102,255,0), new Color(51,204,0), new Color(0,153,0), new Color(102,102,0), 
                          new Color(153,102,0), new Color(204,204,153), new Color(153,153,153)};
    static Color ltc[] = {new Color(0,0,255), new Color(0,255,255), new Color(0,255,0), new Color(255,255,0), new Color(255,96,0), new Color(255,0,0)};
    static Color alc[] = {new Color(0,153,0), new Color(0,255,153), new Color(0,153,255), new Color(0,0,255)};
    static Color mvc[] = {new Color(204,255,0), new Color(0,255,0), new Color(0,153,255), new Color(0,0,255)};
    /**
     * bkg[0] is the frame background, bkg[1] the normal label background, bkg[2] marks LB001 while
     * a generation run is in progress, and bkg[3] is the red text for cells that have no species
     * number.
     */
    static Color bkg[] = {new Color(192,192,192), new Color(255,255,255), new Color(255,255,0), new Color(255,0,0), new Color(128,128,128)};
  
    /**
     * Builds the menus and the id grid, then shows the frame. Showing it fires windowOpened, which
     * creates the components that the last lines of this constructor use.
     */
    public DmWd() {
        setBackground(bkg[0]);
        mb = new MenuBar();
        mn10 = new Menu("Files");
        mn20 = new Menu("Culture");
        mn30 = new Menu("Analyze");
        mn40 = new Menu("SeaLevel");
        mn50 = new Menu("View");

        mn11 = new MenuItem("Load Map"); 
        mn12 = new MenuItem("Load Life");   
        mn13 = new MenuItem("Load Setting");
        mn14 = new MenuItem("Save Life");   
        mn18 = new MenuItem("Save Life Specific");   
        mn15 = new MenuItem("Save Life BasicMode(CSV)");   
        mn16 = new MenuItem("Save Map");
        mn99 = new MenuItem("Quit DemeJ"); 

        mn19 = new MenuItem("Undo");   
        mn29 = new MenuItem("Simple Generate");
        mn21 = new MenuItem("Step Action");
        mn22 = new MenuItem("Step Action to next Century (Fly)");
        mn24 = new MenuItem("Set Saving Path for Continuous Gen.");
        mn25 = new MenuItem("Continuous Generate to (Fast)");
        mn26 = new MenuItem("Continuous Generate to (Run)");
        mn27 = new MenuItem("Continuous Generate to (Slow)");
        mn28 = new MenuItem("Continuous Generate to (Report)");

        mn31 = new MenuItem("Mating Char. & Color Pattern");  
        mn315 = new MenuItem("ditto, colored by Char."); 
        mn32 = new MenuItem("Mating Char. in 3D");   
        mn33 = new MenuItem("Adaptation (total)"); 
        mn34 = new MenuItem("Adaptation (sp.)"); 
        mn35 = new MenuItem("Adaptation (all spp.)");
        mn37 = new MenuItem("Variance (total)");  
        mn38 = new MenuItem("Variance (sp.)");    
        mn36 = new MenuItem("Identification");    

        mn81 = new MenuItem("New World");    

        mn41 = new MenuItem("up");    
        mn42 = new MenuItem("level");    
        mn43 = new MenuItem("down");    

        mn79 = new MenuItem("Adjust Center");    
        mn89 = new MenuItem("Condition");    

        mn601 = new MenuItem("Map Behavior (Detail)");
        mn602 = new MenuItem("Map Morhology (Detail)");
        mn603 = new MenuItem("Map Physiology (Detail)");
        mn611 = new MenuItem("Map Behavior (Outline)");
        mn612 = new MenuItem("Map Morhology (Outline)");
        mn613 = new MenuItem("Map Physiology (Outline)");
        mn64 = new MenuItem("Map Prothorax");    
        mn65 = new MenuItem("Map Elytra");    
        mn66 = new MenuItem("Map Latitude");    
        mn67 = new MenuItem("Map Altitude");    
        mn68 = new MenuItem("Map Migration");    
        mn71 = new MenuItem("Map Geography (Flat)");
        mn72 = new MenuItem("Map Geography (Convex)");
        mn73 = new MenuItem("Map Geography (Tall)");
        mn74 = new MenuItem("Map Geogr.& Indiv.");    
        mn75 = new MenuItem("Map Geogr.& Indiv.(sp.)");    
        mn76 = new MenuItem("Map Geogr.& Indiv.(Protorax)");    
        mn77 = new MenuItem("Map Geogr.& Indiv.(Elytra)");    
        mn78 = new MenuItem("Map Geogr.& Indiv.(Body)");    

        mn10.add(mn11);  
        mn10.add(mn12);  
        mn10.add(mn13);
        mn10.addSeparator();
        mn10.add(mn14);
        mn10.add(mn18);
        mn10.add(mn15);
        mn10.add(mn16);
        mn10.addSeparator();
        mn10.add(mn99);

        mn20.add(mn19);
        mn20.addSeparator();

        mn20.add(mn29);
        mn20.add(mn21);
        mn20.add(mn22);
        mn20.addSeparator();
        mn20.add(mn24);
        mn20.add(mn25);
        mn20.add(mn26);
        mn20.add(mn27);
        mn20.add(mn28);
        mn20.addSeparator();
        mn20.add(mn81);

        mn30.add(mn31);
        mn30.add(mn315);
        mn30.add(mn32);
        mn30.addSeparator();
        mn30.add(mn33);
        mn30.add(mn34);
        mn30.add(mn35);
        mn30.addSeparator();
        mn30.add(mn37);
        mn30.add(mn38);
        mn30.addSeparator();
        mn30.add(mn36);

        mn40.add(mn41);
        mn40.add(mn42);
        mn40.add(mn43);

        mn50.add(mn79);
        mn50.addSeparator();
        mn50.add(mn89);
        mn50.addSeparator();
        mn50.add(mn71);
        mn50.add(mn72);
        mn50.add(mn73);
        mn50.addSeparator();
        mn50.add(mn74);
        mn50.add(mn75);
        mn50.add(mn76);
        mn50.add(mn77);
        mn50.add(mn78);
        mn50.addSeparator();
        mn50.add(mn601);
        mn50.add(mn602);
        mn50.add(mn603);
        mn50.add(mn64);
        mn50.add(mn65);
        mn50.add(mn66);
        mn50.add(mn67);
        mn50.add(mn68);
        mn50.addSeparator();
        mn50.add(mn611);
        mn50.add(mn612);
        mn50.add(mn613);

        mb.add(mn10);
        mb.add(mn20);
        mb.add(mn30);
        mb.add(mn40);
        mb.add(mn50);
        setMenuBar(mb);

        // Every item sends its events to this object, and actionPerformed tells them apart by
        // identity, so a new menu item needs both a listener here and a branch there.
        mn11.addActionListener(this);
        mn12.addActionListener(this);
        mn13.addActionListener(this);
        mn14.addActionListener(this);
        mn15.addActionListener(this);
        mn16.addActionListener(this);
        mn18.addActionListener(this);
        mn19.addActionListener(this);
        mn21.addActionListener(this);    
        mn29.addActionListener(this);    
        mn22.addActionListener(this);    
        mn24.addActionListener(this);    

        mn25.addActionListener(this);    
        mn26.addActionListener(this);    
        mn27.addActionListener(this);    
        mn28.addActionListener(this);    
        mn31.addActionListener(this);    
        mn315.addActionListener(this);    
        mn32.addActionListener(this);    
        mn33.addActionListener(this);    
        mn34.addActionListener(this);    
        mn35.addActionListener(this);    
        mn36.addActionListener(this);    
        mn37.addActionListener(this);    
        mn38.addActionListener(this);    
        mn41.addActionListener(this);    
        mn42.addActionListener(this);    
        mn43.addActionListener(this);    
        mn601.addActionListener(this);    
        mn602.addActionListener(this);    
        mn603.addActionListener(this);    
        mn611.addActionListener(this);    
        mn612.addActionListener(this);    
        mn613.addActionListener(this);    
        mn64.addActionListener(this);    
        mn65.addActionListener(this);    
        mn66.addActionListener(this);    
        mn67.addActionListener(this);    
        mn68.addActionListener(this);    
        mn71.addActionListener(this);    
        mn72.addActionListener(this);    
        mn73.addActionListener(this);    
        mn74.addActionListener(this);    
        mn75.addActionListener(this);    
        mn76.addActionListener(this);    
        mn77.addActionListener(this);    
        mn78.addActionListener(this);    
        mn79.addActionListener(this);    
        mn81.addActionListener(this);    
        mn89.addActionListener(this);    
        mn99.addActionListener(this);

        // getAbsolutePath of "." ends in "."; dropping the last character leaves the working
        // directory with a trailing separator, for example "/work/." becomes "/work/".
        String pth=new File(".").getAbsolutePath();
        FLD=pth.substring(0,pth.length()-1);
        // 40 columns by 60 rows, matching the bi<40, bj<60 loops used throughout this class.
        id = new int[40][60];
        for (int bj=0; bj<60; bj++) {
          for (int bi=0; bi<40; bi++) id[bi][bj] = 0;
        }
        this.addWindowListener(this);
        wnw = 320;
        wnh = 400;
        this.setSize(wnw, wnh);
        this.setTitle("DemeJ");
        this.setResizable(true);
        this.setVisible(true);
        // Insets are read only after setVisible, because an AWT frame reports its real border
        // sizes only once it is displayable.
        sisl=this.getInsets().left;
        sisr=this.getInsets().right;
        sist=this.getInsets().top;
        sisb=this.getInsets().bottom;

        // CV is created in windowOpened, so the three lines after this depend on that event having
        // been handled by the time this call returns.
        new cDialog(this,"START DemeJ",true,"loading ... COMPLETED ?","OK",getBounds().x, sist+216+getBounds().y);
        CV.zf=1;
        CV.paintBkT();
        CV.repaint();
    }

//// WindowListener ////
    public void windowActivated(WindowEvent e) {}
    /**
     * Reached through dispose, either from windowClosing or from the Quit menu, and ends the
     * program.
     */
    public void windowClosed(WindowEvent e) { System.exit(0); }
    /**
     * If the user declines, nothing happens and the window stays open; only a yes leads to dispose
     * and then to windowClosed.
     */
    public void windowClosing(WindowEvent e) {
        new aDialog(this,"Quit DemeJ",true,"Quit DemeJ ?",getBounds().x, sist+getBounds().y);
        if (aDialog.res) dispose();
    }
    public void windowDeactivated(WindowEvent e) {}
    public void windowDeiconified(WindowEvent e) { repaint(); }
    public void windowIconified(WindowEvent e) {}
    /**
     * With a null layout, every component below is placed by absolute setBounds coordinates
     * measured from the frame insets read in the constructor.
     */
    public void windowOpened(WindowEvent e) {
        setLayout(null);
        PN = new DmScPn(ScrollPane.SCROLLBARS_ALWAYS);
        pnw = 620; pnh = 420;
        // The pane starts at sist+32, just below the label row, which sits at sist+8 and is 18 px
        // high.
        PN.setBounds(sisl+pno, sist+pnot, pnw, pnh);
        CV = new MpCv();
        CV.addMouseListener( new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // cells are 16 x 12 px, odd rows shifted by half a cell
                int y=(e.getY()+2)/12-1, x=(e.getX()+8-8*(y%2))/16-1, z=y/10;
                // These limits are the same 40 by 60 grid as id and the Life grids, so every index
                // used below is in range.
                if (x>=0 && x<40 && y>=0 && y<60) {
                    // The sum is used directly as an index into grd, which has 11 entries.
                    int h = nowTerr.getTerr(x,y) + DemeJ.sl;
                    LB003.setBackground(grd[h]);
                    LB003.setForeground(visColor(grd[h]));
                    LB003.setText("("+x+","+y+") h"+h+" z"+z);
                    // A sex value of 0 is shown as an empty cell: the label goes back to its
                    // column template.
                    if (nowLife.getSex(x,y) == 0) {
                        LB004.setBackground(bkg[1]);
                        LB004.setForeground(bkg[0]);
                        LB004.setText("sp sx [ec:mo:ph][pt:el][al:aa:am]");
                    }else if (idf > 0) {
                        LB004.setBackground(pal[id[x][y]%16]);
                        LB004.setForeground(visColor(pal[id[x][y]%16]));
                        LB004.setText((""+id[x][y])+" "+nowLife.lfsx[nowLife.getSex(x,y)]+" ["+nowLife.getEcol(x,y)+":"+nowLife.getMorph(x,y)+":"+nowLife.getPhys(x,y)+"]["+nowLife.getPron(x,y)+":"+nowLife.getElyt(x,y)+"]["+nowLife.getAdLat(x,y)+":"+nowLife.getAdAlt(x,y)+":"+nowLife.getAdMig(x,y)+"] ");
                    }else{
                        LB004.setBackground(bkg[1]);
                        LB004.setForeground(bkg[3]);
                        LB004.setText ("-"+nowLife.lfsx[nowLife.getSex(x,y)]+" ["+nowLife.getEcol(x,y)+":"+nowLife.getMorph(x,y)+":"+nowLife.getPhys(x,y)+"]["+nowLife.getPron(x,y)+":"+nowLife.getElyt(x,y)+"]["+nowLife.getAdLat(x,y)+":"+nowLife.getAdAlt(x,y)+":"+nowLife.getAdMig(x,y)+"] ");
                    }
                }else{
                    LB003.setBackground(bkg[1]);
                    LB003.setForeground(bkg[0]);
                    LB003.setText("(x,y) h z");
                }
            }	// mouseClicked method //
        });		//mouseListener//
        demeicon = CV.ico;
        this.setIconImage(demeicon);
        PN.add(CV);        
        PN.setScrollPosition(0,0);
        add(PN);
        PN.doLayout();
        PN.validate();
        CV.validate();
        // First estimate of the maximum window size; renew at the end of this method recalculates
        // it from the real insets.
        mxw = CV.getMaximumW()+PN.getVScrollbarWidth()+20;
        mxh = CV.getMaximumH()+PN.getHScrollbarHeight()+20+1+56;
        LB001 = new Label("gen",Label.CENTER);
        LB001.setBounds(sisl+pno+100, sist+8, 64, 18);
        LB001.setBackground(bkg[1]);
        add(LB001);
        LB002 = new Label("sl",Label.CENTER);
        LB002.setBounds(sisl+pno+170, sist+8, 44, 18);
        LB002.setBackground(bkg[1]);
        add(LB002);
        LB003 = new Label("(x,y) h z",Label.CENTER);
        LB003.setBounds(sisl+pno+220, sist+8, 94, 18);
        LB003.setBackground(bkg[1]);
        add(LB003);
        LB004 = new Label("sp sx [ec:mo:ph][pt:el][lat:alt:mig]",Label.CENTER);
        LB004.setBounds(sisl+pno+320, sist+8, 254, 18);
        LB004.setBackground(bkg[1]);
        add(LB004);
        LB005 = new Label("DemeJ BD",Label.CENTER);
        LB005.setBounds(sisl+pno+580, sist+8, 84, 18);
        LB005.setBackground(bkg[1]);
        add(LB005);
        BT1 = new Button("MAX");
        BT1.setBounds(sisl+pno+0, sist+8, 46, 18);
        // Asks for the full screen size, then renew clamps the window back to mxw by mxh, so the
        // window only grows as far as the content needs.
        BT1.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    wnw= SCRSZ.width;
                    wnh= SCRSZ.height;
                    setSize(wnw, wnh);
                    renew();
                }
        });
        add(BT1);
        BT2 = new Button("GNR");
        BT2.setBounds(sisl+pno+50, sist+8, 46, 18);
        // Does the same as the Simple Generate menu item, plus a System.gc call, without the
        // per-phase pauses.
        BT2.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The backup is taken before the population changes, so Undo returns to the
                    // state before this generation.
                    keepLife();
                    System.gc();
                    idf=0;
                    // The three phases must run in this order: males move, females lay eggs, then
                    // the progeny become the new generation.
                    nowLife.moveMale();
                    nowLife.ovipAll();
                    nowLife.generLife();
                    CV.paintBkP();
                    CV.paintSc();
                    LB001.setText("g:" + nowLife.gn);
                }
        });
        add(BT2);
        // Sizes the pane now that the insets and the label row are known.
        renew();
        repaint();
    }	//windowOpened method //
// / WindowListener ////

    public void keepLife() { for(int bj=0; bj<60; bj++){for(int bi=0; bi<40; bi++){
        bakLife.setLife(bi,bj,nowLife.getSex(bi,bj));
        bakLife.setLife(bi,bj,nowLife.getEcol(bi,bj),nowLife.getMorph(bi,bj),nowLife.getPhys(bi,bj));
        bakLife.setLife(bi,bj,nowLife.getPron(bi,bj),nowLife.getElyt(bi,bj),nowLife.getAdLat(bi,bj),nowLife.getAdAlt(bi,bj),nowLife.getAdMig(bi,bj));
    }}
    bakLife.gn=nowLife.gn;
    }	//keepLife method //

    /**
     * Copies in the opposite direction. Calling it twice gives the same state, not two steps back,
     * because bakLife is left unchanged.
     */
    public void undoLife() { for(int bj=0; bj<60; bj++){for(int bi=0; bi<40; bi++){
        nowLife.setLife(bi,bj,bakLife.getSex(bi,bj));
        nowLife.setLife(bi,bj,bakLife.getEcol(bi,bj),bakLife.getMorph(bi,bj),bakLife.getPhys(bi,bj));
        nowLife.setLife(bi,bj,bakLife.getPron(bi,bj),bakLife.getElyt(bi,bj),bakLife.getAdLat(bi,bj),bakLife.getAdAlt(bi,bj),bakLife.getAdMig(bi,bj));
    }}
    nowLife.gn=bakLife.gn;
    }  //undoLife method //

    /**
     * Each branch that changes the population also sets idf to 0, which tells the click handler
     * and the species views that id is out of date.
     */
    public void actionPerformed(ActionEvent e) { 
        if (e.getSource() == mn11) {  ////////  Load Map  ////////
            // Directory and file come back separately; the file part is null when the dialog is
            // cancelled.
            String fln[] =  selectFolderFile("select [*.TRR] file");
            if (fln[1]==null) return;
            nowTerr.FLN = fln[0] + fln[1] ;
            if (!nowTerr.loadTerr()) { new cDialog(this,"Load Map",true,"cannot read "+nowTerr.FLN,"OK",getBounds().x,sist+getBounds().y); return; }
            // The first two characters of the chosen file name become the save prefix, for example
            // "AB01.TRR" gives "AB".
            inl = fln[1].substring(0,2);
            idf = 0;
            // A new map starts at sea level 0, and the label is updated to match.
            DemeJ.sl=0;
            LB002.setText("sl:"+DemeJ.sl);
            CV.paintBkT();
            CV.paintBkP();
	    CV.paintSc();
        }else if (e.getSource() == mn12) {  ////////  Load Life  ////////
			String s = selectFile("select [*.BTX] or [*.BTL] file");
			if (s==null) return;
			nowLife.FLN = s;
			// On a failed read the method returns before the labels and display are refreshed,
			// though nowLife.FLN already holds the new name.
			if (!nowLife.loadLife()) { new cDialog(this,"Load Life",true,"cannot read "+s,"OK",getBounds().x,sist+getBounds().y); return; }
			idf = 0;
			LB001.setText("g:" + nowLife.gn);
			LB002.setText("sl:" + DemeJ.sl);
			CV.paintBkP();
			CV.paintSc();
        }else if (e.getSource() == mn13) {  ////////  Load Setting  ////////
            String s = selectFile("select [*.CND] or [*.SET] file");
            if (s==null) return;
            FLN = s;
            // After a successful read, the iDialog shows the values that loadSetting has just put
            // into DemeJ.
            if (!loadSetting()) { new cDialog(this,"Load Setting",true,"cannot read "+s,"OK",getBounds().x,sist+getBounds().y); return; }
            new iDialog(this,"Setting & Files",true,FLN,getBounds().x,sist+getBounds().y);
            idf = 0;
            CV.paintBkP();
            CV.paintSc();
        }else if (e.getSource() == mn14) {  ///////////  Save Life  //////////
            String s = selectSave("[*.BTX] or [*.BTL] file to save");
            if (s==null) return;
            nowLife.FLN = s;
            // Mode 2 is the save format used for all .btx files in this class; the CSV menu item
            // below uses mode 1.
            if (!nowLife.saveLife(2)) new cDialog(this,"Save Life",true,"cannot write "+s,"OK",getBounds().x,sist+getBounds().y);
            idf = 0;
            LB001.setText("g:" + nowLife.gn);
			LB002.setText("sl:" + DemeJ.sl);
            CV.paintBkP();
            CV.paintSc();
        }else if (e.getSource() == mn15) {  ///////////  Save Life (Basic)  //////////
            String s = selectSave("[*.BTL] file to save (CSV)");
            if (s==null) return;
            nowLife.FLN = s;
            if (!nowLife.saveLife(1)) new cDialog(this,"Save Life BasicMode(CSV)",true,"cannot write "+s,"OK",getBounds().x,sist+getBounds().y);
			LB001.setText("g:" + nowLife.gn);
			LB002.setText("sl:" + DemeJ.sl);
			CV.paintBkP();
			CV.paintSc();
        }else if (e.getSource() == mn16) {  ////////  Save Map  ////////////
            // The dialog opens with the current map file name already filled in.
            String s = selectSave("[*.TRR] file to save", nowTerr.FLN);
            if (s==null) return;
            nowTerr.FLN = s;
            if (!nowTerr.saveTerr()) new cDialog(this,"Save Map",true,"cannot write "+s,"OK",getBounds().x,sist+getBounds().y);
            CV.paintBkT();
            CV.paintBkP();
            CV.paintSc();
        } else if (e.getSource() == mn18) {  ////////  Save spp  ////////////
            System.gc();
            new IdfWd(this.getBounds().x,sist+getBounds().y,0); // identify sp.
            // The file count in the question is IdfWd.nsp, read after the IdfWd constructor has
            // returned.
            new aDialog(this,"Save Specific",true,"save "+ IdfWd.nsp + "files ?",getBounds().x,sist+getBounds().y);
            // The folder is asked for whatever the answer was, so FLD changes even when the user
            // says no.
            FLD = selectFolder("appoint FOLDER", "HERE");
            if (aDialog.res) {
                // One Life object is reused for every species: clearLife after each save makes
                // sure the next file holds only the cells whose id equals that species number. The
                // files are named sp-1.btx up to sp-N.btx.
                Life ltmp = new Life();
                for (int i=0; i <  IdfWd.nsp; i++) {
                    ltmp.gn = nowLife.gn;
                    for(int bj=0; bj<60; bj++){for(int bi=0; bi<40; bi++){
                        if (id[bi][bj]==i+1) {
                            ltmp.setLife(bi,bj,nowLife.getSex(bi,bj));
                            ltmp.setLife(bi,bj,nowLife.getEcol(bi,bj),nowLife.getMorph(bi,bj),nowLife.getPhys(bi,bj));
                            ltmp.setLife(bi,bj,nowLife.getPron(bi,bj),nowLife.getElyt(bi,bj),nowLife.getAdLat(bi,bj),nowLife.getAdAlt(bi,bj),nowLife.getAdMig(bi,bj));
                        }
                    }
                    }
                    String f = "sp-" + (i+1) + ".btx";
                    ltmp.FLN = FLD + f;
                    ltmp.saveLife(2);
                    ltmp.clearLife();
                }
            }
        } else if (e.getSource() == mn99) {  ////////  Quit DemeJ  /////////
            new aDialog(this,"Quit DemeJ",true,"Quit DemeJ ?",getBounds().x, sist+getBounds().y);
            // dispose fires windowClosed, which exits as well, and the explicit System.exit covers
            // the same path.
            if (aDialog.res) { dispose();
                System.exit(0); }
        } else if (e.getSource() == mn19) {  ////////  UNDO Life  /////////
            // The terrain layer is redrawn too, and idf is reset because the restored population
            // no longer matches id.
            undoLife();
            idf=0;
            LB001.setText("g:" + nowLife.gn);
            CV.paintBkT();
            CV.paintBkP();
	    CV.paintSc();
        } else if (e.getSource() == mn21) {  ////////  Step Action  /////////
            // Runs one generation in three visible steps, pausing on the same cDialog between
            // phases.
            keepLife();
            System.gc();
            idf=0;
            CV.paintBkP();
            CV.paintSc();
            LB001.setBackground(bkg[2]);
            LB005.setText("Step");
            // While the steps run, LB001 shows "-g-" after the males move and "=g=" after egg
            // laying, then returns to "g:" once the generation is complete.
            cDialog cdlg = new cDialog(this,"Step Generate 1",true,"now: "+nowLife.gn,"Male act",getBounds().x,sist+getBounds().y);
            nowLife.moveMale();
            CV.paintBkP();
            CV.paintSc();
            LB001.setText("-"+nowLife.gn+"-");
            cdlg.useDialog("Step Generate 2","Males moved","Females act");
            nowLife.ovipAll();
            CV.paintBkP();
            CV.paintSc();
            LB001.setText("="+nowLife.gn+"=");
            cdlg.useDialog("Step Generate 3","Females layed eggs","Progeny");
            nowLife.generLife();
            CV.paintBkP();
            CV.paintSc();
            LB001.setBackground(bkg[1]);
            LB001.setText("g:" + nowLife.gn);
            LB005.setText("DemeJ BD");
        } else if (e.getSource() == mn29) {  ////////  Simple Gen  /////////
            keepLife();
            idf=0;
            nowLife.moveMale();
            nowLife.ovipAll();
            nowLife.generLife();
            LB001.setText("g:" + nowLife.gn);
            LB005.setText("DemeJ BD");
            CV.paintBkP();
            CV.paintSc();
        } else if (e.getSource() == mn22) {  ////////  Fly to Next Century  /////////
            keepLife();
            idf=0;
            CV.paintBkT();
            CV.paintBkP();
	    CV.paintSc();
            LB001.setBackground(bkg[2]);
            LB001.setText("("+nowLife.gn+")");
            LB005.setText("Fly");
            int i=nowLife.gn;
            // The target is the next multiple of 100 above the current generation, for example 237
            // gives 300 and 300 gives 400, so one to 100 generations are run.
            int ipv = (i+100)/100*100;
            for (int a=i; a<ipv; a++) {
                    nowLife.moveMale();
                    CV.paintBkP();
		    CV.paintSc();
                    LB001.setText("-"+nowLife.gn+"-");
                    nowLife.ovipAll();
                    CV.paintBkP();
		    CV.paintSc();
                    LB001.setText("="+nowLife.gn+"=");
                    nowLife.generLife();
                    CV.paintBkP();
		    CV.paintSc();
                    LB001.setText("_"+nowLife.gn+"_");
            }
            CV.paintBkP();
	    CV.paintSc();
            LB001.setBackground(bkg[1]);
            LB001.setText("g:" + nowLife.gn);
            LB005.setText("DemeJ BD");
       } else if (e.getSource() == mn24) {  ////////  Set Path  /////////
            FLD = selectFolder("input DUMMY FILE NAME to appoint FOLDER", "DUMMY"); 
       } else if (e.getSource() == mn25) {  ////////  Continuous Gen. Fast /////////
            // Fast mode runs the whole loop without redrawing, and the display is updated once at
            // the end.
            keepLife();
            System.gc();
            idf=0;
            int i=nowLife.gn;
            sDialog sldg=new sDialog(this,"Generation & saving Condition",true,inl,FLD,i,siv,getBounds().x,sist+getBounds().y);
            int ipv = sldg.ipv;
            FLD = sldg.pth;
            inl = sldg.ini;
            siv = sldg.itv;
            // When periodic saving is on, a folder is asked for again, and it replaces the path
            // returned by sDialog.
            if (siv>0) FLD = selectFolder("appoint FOLDER", "HERE");
            CV.paintBkT();
            CV.paintBkP();
	    CV.paintSc();
            LB001.setBackground(bkg[2]);
            LB005.setText("Fast");
            // Runs ipv - i generations; if the requested target is not above the current
            // generation, the loop body never runs.
            for (int a=i; a<ipv; a++) {
                    nowLife.moveMale();
                    nowLife.ovipAll();
                    nowLife.generLife();
                    LB001.setText("("+nowLife.gn+")");
		    idf=0;
                    // Saves only on generations that are multiples of siv. With siv 10 and a run
                    // from 237 to 300, it saves at 240, 250 and so on up to 300.
                    if (siv>0) { if (nowLife.gn%siv ==0) {
                        // The padding keeps the last six digits, for example generation 1234 with
                        // prefix "DM" gives "DM001234.btx". A seven-digit generation keeps only
                        // its last six digits.
                        String sn = "00000000"+nowLife.gn;
                        String f = inl + sn.substring(sn.length()-6) + ".btx";
                        nowLife.FLN = FLD + f;
                        nowLife.saveLife(2);
                    }}
            }
            CV.paintBkP();
	    CV.paintSc();
            LB001.setBackground(bkg[1]);
            LB001.setText("g:" + nowLife.gn);
            LB005.setText("DemeJ BD");
       } else if (e.getSource() == mn26) {  ////////  Continuous Gen. Run /////////
            // Same as Fast, except that the display is redrawn after every generation.
            keepLife();
            System.gc();
            idf=0;
            int i=nowLife.gn;
            sDialog sldg=new sDialog(this,"Generation & saving Condition",true,inl,FLD,i,siv,getBounds().x,sist+getBounds().y);
            int ipv = sldg.ipv;
            FLD = sldg.pth;
            inl = sldg.ini;
            siv = sldg.itv;
            if (siv>0) FLD = selectFolder("appoint FOLDER", "HERE");
            CV.paintBkT();
            CV.paintBkP();
	    CV.paintSc();
            LB001.setBackground(bkg[2]);
            LB005.setText("Run");
            for (int a=i; a<ipv; a++) {
                    nowLife.moveMale();
                    nowLife.ovipAll();
                    nowLife.generLife();
                    LB001.setText("("+nowLife.gn+")");
		    idf=0;
                    CV.paintBkP();
		    CV.paintSc();
                    if (siv>0) { if (nowLife.gn%siv ==0) {
                        String sn = "00000000"+nowLife.gn;
                        String f = inl + sn.substring(sn.length()-6) + ".btx";
                        nowLife.FLN = FLD + f;
                        nowLife.saveLife(2);
                    }}
            }

            CV.paintBkP();
	    CV.paintSc();
            LB001.setBackground(bkg[1]);
            LB001.setText("g:" + nowLife.gn);
            LB005.setText("DemeJ BD");
        }else if (e.getSource() == mn28) {  ////////  Continuous Gen. Report /////////
            // Runs like the Run mode and also writes a CSV report. The report rows are written
            // only on save generations, and only when at least one recording item is ticked.
            keepLife();
            System.gc();
            idf=0;
            int i=nowLife.gn, j=0; 
            boolean  ck1=false, ck2=false, ck3=false, ck4=false, ck5=false, ck6=false, ck7=false, ck8=false, ck9=false;
            String sn="", str="";
            sDialog sldg=new sDialog(this,"Generation & saving Condition",true,inl,FLD,i,siv,getBounds().x,sist+getBounds().y);
            int ipv = sldg.ipv;
            FLD = sldg.pth;
            inl = sldg.ini;
            siv = sldg.itv;
            if (siv>0) { 
                rDialog rdlg = new rDialog(this,"Recording Items",true,getBounds().x,sist+getBounds().y);
                ck1 = rdlg.ck1;
                ck2 = rdlg.ck2;
                ck3 = rdlg.ck3;
                ck4 = rdlg.ck4;
                ck5 = rdlg.ck5;
                ck6 = rdlg.ck6;
                ck7 = rdlg.ck7;
                ck8 = rdlg.ck8;
                ck9 = rdlg.ck9;
                // j is 1 when any box is ticked. If siv is 0, the dialog is skipped, all flags
                // stay false, and the CSV gets only its parameter rows.
                j = (ck1||ck2||ck3||ck4||ck5||ck6||ck7||ck8||ck9)?1:0;
                FLD = selectFolder("appoint FOLDER", "HERE");
            }
            CV.paintBkT();
            CV.paintBkP();
	    CV.paintSc();
            // The generation loop sits inside this try, so if the CSV file cannot be created,
            // PrintWriter throws first: no generation runs and a dialog says so.
            try{	
                sn = "00000000" + nowLife.gn;
                // The CSV is named after the starting generation with the same six-digit padding,
                // for example "DM000237.csv".
                String fcsv = FLD + inl + sn.substring(sn.length()-6) + ".csv";
                PrintWriter pw = new PrintWriter(fcsv);
                // The first three rows record the survival, mutation and capacity settings in
                // force for this run.
                pw.print("DemeJ,");
                pw.print("Surv.(/10000),");
                for (int k=3; k<=6; k++) pw.print(""+DemeJ.surv[k]+",");
                pw.print("Adv Lat.(/10000),"+DemeJ.latT+",");
                pw.print("Tent Mig.(/100),"+DemeJ.migT+",");
                pw.println("");
                pw.print("Mutation(/10000),");
                for (int k=1; k<=8; k++) pw.print(""+DemeJ.mutc[k]+",");
                pw.println("");
                pw.print("Capacity,");
                for (int k=1; k<=3; k++) pw.print(""+DemeJ.capa[k]+",");
                pw.println("");
				// Species numbering and the population count are refreshed before the first row,
				// so its idf, idv, idxD and idxH describe the starting generation.
				IdfWd idwd = new IdfWd(this.getBounds().x,sist+getBounds().y,0);
				resIdv(0);	// global idv
				//// sp and biodiversity ////
				if (ck1) pw.print("gen,");
				if (ck2) pw.print("pop,");
				if (ck3) pw.print("spp,");
				if (ck4) pw.print("D,");
				if (ck5) pw.print("H',");
				if (ck6) {
					for(int k=1; k<9; k+=1) {
						pw.print("chr"+k+", avg, var, rms,");
					}
				}
				if (ck7) { //// AVG ////
					pw.print("[SP AVG, pop, chr1, chr2, chr3, chr4, chr5, chr6, chr7, chr8],");
				}
				if (ck8) { //// VAR ////
					pw.print("[SP VAR, pop, chr1, chr2, chr3, chr4, chr5, chr6, chr7, chr8],");
				}
				if (ck9) { //// RMS ////
					pw.println("[SP RMS, pop, chr1, chr2, chr3, chr4, chr5, chr6, chr7, chr8],");
				}else {pw.println("");}
				// The data row for the starting generation is left open: the per-species blocks
				// below are appended to the same line, which println closes.
				if (ck1) str += (nowLife.gn + ", ");
				if (ck2) str += (idv + ", ");
				if (ck3) str += (idf + ", ");
				if (ck4) str += (idxD + ", ");
				if (ck5) str += (idxH + ", ");
				pw.print(str);
				if (ck6) {
					for(int k=1; k<9; k+=1) {
						pw.print(""+ k + ", ");
						pw.print(""+ (float)nowLife.getAv(k) + ", ");
						pw.print(""+ (float)nowLife.getVar(k) + ", ");
						pw.print(""+ (float)nowLife.getRms(k) + ", ");
					}
				}								
				idwd.close();
                System.gc();
				LB001.setBackground(bkg[2]);
				LB005.setText("Record");
                if (j==1) {
                    Life ltmp = new Life();
                    // Each species adds one block per ticked statistic, with its population from
                    // countPop followed by eight trait values, so a row holds idf blocks side by
                    // side.
                    for (int i2=0; i2 < idf; i2++) { // Report Spp
                        ltmp.clearLife();
                        ltmp.gn = nowLife.gn;
                        for(int bj=0; bj<60; bj++){for(int bi=0; bi<40; bi++){
                            if (id[bi][bj]==i2+1) {
                                ltmp.setLife(bi,bj,nowLife.getSex(bi,bj));
                                ltmp.setLife(bi,bj,nowLife.getEcol(bi,bj),nowLife.getMorph(bi,bj),nowLife.getPhys(bi,bj));
                                ltmp.setLife(bi,bj,nowLife.getPron(bi,bj),nowLife.getElyt(bi,bj),nowLife.getAdLat(bi,bj),nowLife.getAdAlt(bi,bj),nowLife.getAdMig(bi,bj));
                            }
                        }
                        }
                        if (ck7) { //// AVG ////
                            pw.print("sp."+(i2+1)+" Avg, "+ltmp.countPop()+", ");
                            for (int l=1; l<9; l++) pw.print(""+(float)ltmp.getAv(l)+ ", ");
                        }
                        if (ck8) { //// VAR ////
                            pw.print("sp."+(i2+1)+" Var, "+ltmp.countPop()+", ");
                            for (int l=1; l<9; l++) pw.print(""+(float)ltmp.getVar(l)+ ", ");
                        }
                        if (ck9) { //// RMS ////
                            pw.print("sp."+(i2+1)+" RMS, "+ltmp.countPop()+", ");
                            for (int l=1; l<9; l++) pw.print(""+(float)ltmp.getRms(l)+ ", ");
                        }
                    }
                    pw.println("");
                    System.gc();
                    LB005.setBackground(pal[idf%16]);
                    LB005.setForeground(visColor(pal[idf%16]));
                    LB005.setText(""+idv+", "+idf+"spp.");
                }

            // The loop runs the same generation steps as Run mode and appends one report row in
            // the same layout on each save generation.
            for (int a=i; a<ipv; a++) {
                    nowLife.moveMale();
                    nowLife.ovipAll();
                    nowLife.generLife();
                    LB001.setText("("+nowLife.gn+")");
		    // idf goes to 0 every generation, and on report generations it is refreshed by the new
		    // IdfWd before it is used as the species count.
		    idf=0;
                    CV.paintBkP();
		    CV.paintSc();
                    if (siv>0) { if (nowLife.gn%siv ==0) {
						if (j==1) {
                            System.gc();
							idwd = new IdfWd(this.getBounds().x,sist+getBounds().y,0);
							resIdv(0);	// global idv
							str = "";
							if (ck1) str += (nowLife.gn + ", ");
							if (ck2) str += (idv + ", ");
							if (ck3) str += (idf + ", ");
							if (ck4) str += (idxD + ", ");
							if (ck5) str += (idxH + ", ");
							pw.print(str);
							if (ck6) {
							for(int k=1; k<9; k+=1) {
								pw.print(""+ k + ", ");
								pw.print(""+ (float)nowLife.getAv(k) + ", ");
								pw.print(""+ (float)nowLife.getVar(k) + ", ");
								pw.print(""+ (float)nowLife.getRms(k) + ", ");
							}}	
							idwd.close();
					
                            Life ltmp = new Life();
                            for (int i2=0; i2 < idf; i2++) { // Report Spp
                                ltmp.clearLife();
                                ltmp.gn = nowLife.gn;
                                for(int bj=0; bj<60; bj++){for(int bi=0; bi<40; bi++){
                                    if (id[bi][bj]==i2+1) {
                                        ltmp.setLife(bi,bj,nowLife.getSex(bi,bj));
                                        ltmp.setLife(bi,bj,nowLife.getEcol(bi,bj),nowLife.getMorph(bi,bj),nowLife.getPhys(bi,bj));
                                        ltmp.setLife(bi,bj,nowLife.getPron(bi,bj),nowLife.getElyt(bi,bj),nowLife.getAdLat(bi,bj),nowLife.getAdAlt(bi,bj),nowLife.getAdMig(bi,bj));
                                    }
                                }	// bi loop //
                                }	// bj loop //
								if (ck7) { //// AVG ////
									pw.print("sp."+(i2+1)+" Avg, "+ltmp.countPop()+", ");
									for (int l=1; l<9; l++) pw.print(""+(float)ltmp.getAv(l)+ ", ");
								}
								if (ck8) { //// VAR ////
									pw.print("sp."+(i2+1)+" Var, "+ltmp.countPop()+", ");
									for (int l=1; l<9; l++) pw.print(""+(float)ltmp.getVar(l)+ ", ");
								}
								if (ck9) { //// RMS ////
									pw.print("sp."+(i2+1)+" RMS, "+ltmp.countPop()+", ");
									for (int l=1; l<9; l++) pw.print(""+(float)ltmp.getRms(l)+ ", ");
								}
                            }	// i2 loop //
                            pw.println("");
                            System.gc();
							LB005.setBackground(pal[idf%16]);
							LB005.setForeground(visColor(pal[idf%16]));
							LB005.setText(""+idv+", "+idf+"spp.");
                        }	// j ==1 //
                        // The .btx snapshot is saved on every save generation, whether or not any
                        // report item is ticked.
                        sn = "00000000"+nowLife.gn;
                        String f = inl + sn.substring(sn.length()-6) + ".btx";
                        nowLife.FLN = FLD + f;
                        nowLife.saveLife(2);
                    }}
            }	// main loop //
            // Closing the writer flushes everything, so the CSV contents are complete only after
            // the loop ends.
            pw.close();
            }catch (IOException err) { new cDialog(this,"Continuous Generate to (Report)",true,"cannot write the report in "+FLD,"OK",getBounds().x,sist+getBounds().y); }
            CV.paintBkP();
	    CV.paintSc();
            LB001.setBackground(bkg[1]);
            LB001.setText("g:" + nowLife.gn);
            LB005.setBackground(bkg[1]); LB005.setForeground(visColor(bkg[1])); LB005.setText("DemeJ BD");
        } else if (e.getSource() == mn27) {  ////////  Continuous Gen. Slow /////////
            System.gc();
            idf=0;
            int i=nowLife.gn;
            // Slow mode never goes past the next century. For example, from 237 a requested 500 is
            // capped at 300.
            int ipv = (i+100)/100*100;
            sDialog sldg=new sDialog(this,"Continuous Generate (Slow)",true,inl,FLD,i,siv,getBounds().x,sist+getBounds().y);
            ipv = sldg.ipv;
            if (ipv > (i+100)/100*100 ) ipv = (i+100)/100*100;
            FLD = sldg.pth;
            inl = sldg.ini;
            siv = sldg.itv;
            CV.paintBkT();
            CV.paintBkP();
	    CV.paintSc();
            LB001.setBackground(bkg[2]);
            LB005.setText("Slow");
            tDialog tdlg=new tDialog(this,"Continuous Generate (Slow)",true,"from "+i+" to "+ipv,getBounds().x,sist+getBounds().y);
            // If the tDialog ends with swt at 0, ipv equals i and no generation runs.
            if (tdlg.swt==0) ipv = i;
            if (siv>0) FLD = selectFolder("appoint FOLDER", "HERE");
            for (int a=i; a<ipv; a++) {
                    nowLife.moveMale();
                    nowLife.ovipAll();
                    nowLife.generLife();
                    LB001.setText("("+nowLife.gn+")");
		    idf=0;
                    CV.paintBkP();
                    CV.paintSc();
                    // Setting ipv to the current a ends the loop after this generation, because
                    // a+1 < a is false.
                    if (tdlg.swt==0) ipv = a;
                    if (siv>0) { if (nowLife.gn%siv ==0) {
                        String sn = "00000000"+nowLife.gn;
                        String f = inl + sn.substring(sn.length()-6) + ".btx";
                        nowLife.FLN = FLD + f;
                        nowLife.saveLife(2);
                    }}
                    // Gives the tDialog a chance between generations; swt is read again at the
                    // next pass.
                    tdlg.useDialog();
            }
            CV.paintBkP();
	    CV.paintSc();
            LB001.setBackground(bkg[1]);
            LB001.setText("g:" + nowLife.gn);
            LB005.setText("DemeJ BD");
        } else if (e.getSource() == mn31) {  ////////  Mating Char & Col Pat /////////
            System.gc();
            // The int is a view mode; the coloured variant opens five windows, 3, 2, 1, 5 and 4,
            // each offset by 2 px so every one stays visible.
            new CharWd(this.getBounds().x,sist+getBounds().y,0);
        } else if (e.getSource() == mn315) {  ////////  Mating Char (Col) //////////
            System.gc();
            new CharWd(this.getBounds().x,sist+getBounds().y,3);
            new CharWd(this.getBounds().x+2,sist+getBounds().y+2,2);
            new CharWd(this.getBounds().x+4,sist+getBounds().y+4,1);
            new CharWd(this.getBounds().x+6,sist+getBounds().y+6,5);
            new CharWd(this.getBounds().x+8,sist+getBounds().y+8,4);
            } else if (e.getSource() == mn32) {  ////////  Mate Char 3D //////////
            System.gc();
            new Char3D(this.getBounds().x,sist+getBounds().y);
        } else if (e.getSource() == mn33) {  ///////////  Adaptation (total) //////////
            System.gc();
            new AdptWd(0,this.getBounds().x,sist+getBounds().y);
        } else if (e.getSource() == mn34) {  ///////////  Adaptation (sp.) //////////
            System.gc();
            // Species are numbered only when no current numbering exists, so the MAX in the prompt
            // reflects idf afterwards.
            if (idf==0) { new IdfWd(this.getBounds().x,sist+getBounds().y,0); }
            String s="Species no. (MAX="+idf+") ?";
            dDialog ddlg=new dDialog(this,"set Species",true,s,idf,0,this.getBounds().x,sist+getBounds().y);
            int chs = ddlg.ipv;
            // A choice of 0 opens nothing; any positive number opens the adaptation window for
            // that species.
            if (chs>0) new AdptWd(chs,this.getBounds().x,sist+getBounds().y);
        } else if (e.getSource() == mn35) {  ///////////  Adaptation (all spp.) //////
            System.gc();
            if (idf==0) { new IdfWd(this.getBounds().x,sist+getBounds().y,0); }
            // Opens one window per species, numbered 1 to idf.
            for (int i=1; i<idf+1; i++) {
                new AdptWd(i,this.getBounds().x,sist+getBounds().y);
            }
        } else if (e.getSource() == mn37) {  ///////////  Biodiversity(total) //////////
            System.gc();
            // The numbering is refreshed first, so idf and id match the population shown in the
            // vDialog.
            new IdfWd(this.getBounds().x,sist+getBounds().y,0); 
            new vDialog(this,"Biodiversity",false,"Total",nowLife,this.getBounds().x,sist+getBounds().y);
        } else if (e.getSource() == mn38) {  ///////////  Biodiversity (sp.) //////////
            System.gc();
            new IdfWd(this.getBounds().x,sist+getBounds().y,0); 
            // A second IdfWd in mode 1 is tried only when the first left no species.
            if (idf==0) { new IdfWd(this.getBounds().x,sist+getBounds().y,1); }
            String s="Species no. (MAX="+idf+") ?";
            dDialog ddlg=new dDialog(this,"set Species",true,s,idf,0,this.getBounds().x,sist+getBounds().y);
            int chs = ddlg.ipv;
            // ltmp receives only the cells whose id equals the chosen number, so vDialog sees that
            // species alone. A choice of 0 shows the totals instead.
            if (chs>0) { Life ltmp = new Life();
                    ltmp.gn = nowLife.gn;
                        for(int bj=0; bj<60; bj++){for(int bi=0; bi<40; bi++){
                            if (id[bi][bj]==chs) {
                               ltmp.setLife(bi,bj,nowLife.getSex(bi,bj));
                               ltmp.setLife(bi,bj,nowLife.getEcol(bi,bj),nowLife.getMorph(bi,bj),nowLife.getPhys(bi,bj));
                               ltmp.setLife(bi,bj,nowLife.getPron(bi,bj),nowLife.getElyt(bi,bj),nowLife.getAdLat(bi,bj),nowLife.getAdAlt(bi,bj),nowLife.getAdMig(bi,bj));
                        }}}
                    new vDialog(this,"Biodiversity",false,"sp."+chs,ltmp,this.getBounds().x,sist+getBounds().y);
                    ltmp.clearLife();
            }else{ new vDialog(this,"Biodiversity",false,"Total",nowLife,this.getBounds().x,sist+getBounds().y);
            }
        } else if (e.getSource() == mn36) {  ////////  Identification //////////
            System.gc();
            new IdfWd(this.getBounds().x,sist+getBounds().y,1);
        } else if (e.getSource() == mn81) {  ////////  New World //////
            // Resets the settings, clears the population, builds random terrain and a random
            // population, then runs one generation, pausing on cdlg1 between stages.
            new aDialog(this,"New World ?",true,"Abort the World ?",getBounds().x, sist+getBounds().y);
            if (aDialog.res) {
                DemeJ.sl=0;
                LB002.setText("sl:"+DemeJ.sl);
                cDialog cdlg1 = new cDialog(this,"New World 0",true,"Setting","reset",getBounds().x,sist+getBounds().y);
                nowTerr.FLN = "";
                nowLife.FLN = "";
                FLN = "";
                DemeJ.resetStg();
                nowLife.clearLife();
                CV.paintBkP();
			    CV.paintSc();
                cdlg1.useDialog("New World 1","Reconstract","new Terr");
                nowTerr.randTerr();
                // The save prefix comes from the new terrain's FLI field.
                inl = nowTerr.FLI;
                CV.paintBkT();
                CV.paintBkP();
                CV.paintSc();
                cdlg1.useDialog("New World 2","Scatter","new Life");
                idf=0;
                nowLife.randLife();
                CV.paintBkP();
                CV.paintSc();
                cdlg1.useDialog("New World 3","Bisexually","Reproduct");
                // The backup is taken after the random population is placed, so Undo returns to
                // that scattered start.
                keepLife();
                nowLife.moveMale();
                nowLife.ovipAll();
                nowLife.generLife();
                LB001.setText("g:" + nowLife.gn);
                CV.paintBkP();
			    CV.paintSc();
            }
        } else if (e.getSource() == mn41) {  ////////  Level up //////
            // The three sea-level items set DemeJ.sl to -1, 0 or 1. The click handler adds that
            // value to the terrain height, and the terrain layer is redrawn here.
            DemeJ.sl=-1;
            LB002.setText("sl:"+DemeJ.sl);
            CV.paintBkT();
            CV.paintBkP();
	    CV.paintSc();
        } else if (e.getSource() == mn42) {  ////////  Level flat //////
            DemeJ.sl=0;
            LB002.setText("sl:"+DemeJ.sl);
            CV.paintBkT();
            CV.paintBkP();
	    CV.paintSc();
        } else if (e.getSource() == mn43) {  ////////  Level down //////
            DemeJ.sl=1;
            LB002.setText("sl:"+DemeJ.sl);
            CV.paintBkT();
            CV.paintBkP();
	    CV.paintSc();
        } else if (e.getSource() == mn601) {  ////////  Map Behavior (Detail) //////
            System.gc();
            // MnDtbWd modes used here: 1 to 3 are the detail views, 11 to 13 the outline views,
            // and 4 to 8 single traits, matching the menu labels.
            new MnDtbWd(this.getBounds().x,sist+getBounds().y,1); 
        } else if (e.getSource() == mn602) {  ////////  Map Monphology (Detail) //////
            System.gc();
            new MnDtbWd(this.getBounds().x,sist+getBounds().y,2);
        } else if (e.getSource() == mn603) {  ////////  Map Physiology (Detail) //////
            System.gc();
            new MnDtbWd(this.getBounds().x,sist+getBounds().y,3);
        } else if (e.getSource() == mn611) {  ////////  Map Behavior (Outline) //////
            System.gc();
            new MnDtbWd(this.getBounds().x,sist+getBounds().y,11); 
        } else if (e.getSource() == mn612) {  ////////  Map Monphology (Outline) //////
            System.gc();
            new MnDtbWd(this.getBounds().x,sist+getBounds().y,12);
        } else if (e.getSource() == mn613) {  ////////  Map Physiology (Outline) //////
            System.gc();
            new MnDtbWd(this.getBounds().x,sist+getBounds().y,13);
        } else if (e.getSource() == mn64) {  ////////  Map Prothorax ////////
            System.gc();
            new MnDtbWd(this.getBounds().x,sist+getBounds().y,4);
        } else if (e.getSource() == mn65) {  ////////  Map Elytra ////////
            System.gc();
            new MnDtbWd(this.getBounds().x,sist+getBounds().y,5);
        } else if (e.getSource() == mn66) {  ////////  Map Latitution ////////
            System.gc();
            new MnDtbWd(this.getBounds().x,sist+getBounds().y,6);
        } else if (e.getSource() == mn67) {  ////////  Map Altitution ////////
            System.gc();
            new MnDtbWd(this.getBounds().x,sist+getBounds().y,7);
        } else if (e.getSource() == mn68) {  ////////  Map Migration ////////
            System.gc();
            new MnDtbWd(this.getBounds().x,sist+getBounds().y,8);
        } else if (e.getSource() == mn71) {  ////////  Map View Geography /////
            System.gc();
            // The first int selects the flat, convex or tall style (0, 1, 2); the second selects
            // the overlay, 0 for terrain only and 1 to 5 for individuals coloured as the menu
            // labels say.
            new MnMapWd(this.getBounds().x,sist+getBounds().y,0,0); 
        } else if (e.getSource() == mn72) {  ////////  Map View Geography (3D) /////
            System.gc();
            new MnMapWd(this.getBounds().x,sist+getBounds().y,1,0); 
        } else if (e.getSource() == mn73) {  ////////  Map View Geography (3D-Alt)
            System.gc();
            new MnMapWd(this.getBounds().x,sist+getBounds().y,2,0); 
        } else if (e.getSource() == mn74) {  ////////  Map View Geography & Indiv.
            System.gc();
            new MnMapWd(this.getBounds().x,sist+getBounds().y,1,1); 
        } else if (e.getSource() == mn75) {  ////////  Map View Geography & Indiv. (Sp.)
            System.gc();
            // The species view needs id filled in, so numbering runs first if it is out of date.
            if (idf==0) { new IdfWd(this.getBounds().x,sist+getBounds().y,0); }
            new MnMapWd(this.getBounds().x,sist+getBounds().y,1,2);
        } else if (e.getSource() == mn76) {  ////////  Map View Geogr.&Indiv. (Protx.)
            System.gc();
            new MnMapWd(this.getBounds().x,sist+getBounds().y,1,3); 
        } else if (e.getSource() == mn77) {  ////////  Map View Geogr.&Indiv. (Elytra)
            System.gc();
            new MnMapWd(this.getBounds().x,sist+getBounds().y,1,4); 
        } else if (e.getSource() == mn78) {  ////////  Map View Geogr.&Indiv. (Body)
            System.gc();
            new MnMapWd(this.getBounds().x,sist+getBounds().y,1,5); 
        } else if (e.getSource() == mn79) {  ////////  Adjust Center //////////
            System.gc();
            renew();
            // Centres the view, for example a canvas 1000 px wide in a 620 px pane scrolls to x =
            // 190.
            PN.setScrollPosition((CV.getMaximumW()-pnw)/2, (CV.getMaximumH()-pnh)/2);
            CV.paintBkP();
	    CV.paintSc();
        } else if (e.getSource() == mn89) {  ////////  Condition ////////
            // Unlike Load Setting, this passes false for the modal argument.
            new iDialog(this,"Setting & Files",false,FLN,getBounds().x,sist+getBounds().y);
        }
    } /////////// actionPerformed method /////////
    /**
     * Shrinks the window so it is never larger than the content plus its margins, then fits the
     * pane into whatever space remains.
     */
    public void renew() {
        // The widest useful window is the frame insets, the pane margins and the pane insets added
        // around the canvas's maximum width; the height uses pnot at the top instead of pno.
        mxw = this.getInsets().left + pno + PN.getInsets().left + CV.getMaximumW() + PN.getInsets().right + pno + this.getInsets().right ;
        mxh = this.getInsets().top + pnot + PN.getInsets().top + CV.getMaximumH() + PN.getInsets().bottom + pno + this.getInsets().bottom ;

        wnw = getWidth();
        // The current size is only ever reduced here, never enlarged.
        if(mxw<wnw) wnw=mxw;
        wnh=getHeight();
        if(mxh<wnh) wnh=mxh;
        this.setSize(wnw, wnh);
        // If the whole canvas fits, the pane wraps it exactly; otherwise it fills the window. For
        // example, a 320 px window with 4 px insets leaves 320-4-4-8 = 304 px.
        if (CV.getMaximumW()+PN.getInsets().left+PN.getInsets().right<wnw-sisl-sisr-pno*2)
			pnw = PN.getInsets().left+PN.getInsets().right+ CV.getMaximumW();
        else pnw = wnw-sisl-sisr-pno*2;
        if (CV.getMaximumH()+PN.getInsets().top+PN.getInsets().bottom < wnh-sist-sisb-pnot-pno)
			pnh = PN.getInsets().top+PN.getInsets().bottom + CV.getMaximumH();
        else pnh = wnh-sist-sisb-pnot-pno;
        PN.setBounds(sisl+pno,sist+pnot,pnw,pnh);
        PN.doLayout();
        PN.repaint();
    }	//renew method //
    /**
     * The frame itself draws nothing; what is shown comes from its child components.
     */
    public void paint(Graphics g){
    }	//paint method//
    public void update(Graphics g){
      // Goes straight to the empty paint.
      paint(g);
    }

    /**
     * Joins directory and file. If the dialog is cancelled, the result is null.
     */
    public String selectFile(String ttl) {
        FileDialog fd=new FileDialog(this,ttl,FileDialog.LOAD);
        fd.setVisible(true);
        return fd.getFile()==null?null:fd.getDirectory()+fd.getFile();
    }

    /**
     * The placeholder entries are always overwritten. On cancel s[1] is null, which is the only
     * thing the Load Map caller checks.
     */
    public String[] selectFolderFile(String ttl) {
        String[] s = {" "," "};
        FileDialog fd=new FileDialog(this,ttl,FileDialog.LOAD);
        fd.setVisible(true);
        s[0] = fd.getDirectory();
        s[1] = fd.getFile();
        return s;
    }

    /**
     * Cancelling returns null.
     */
    public String selectSave(String ttl) {
        FileDialog fds=new FileDialog(this,ttl,FileDialog.SAVE);
        fds.setVisible(true);
        return fds.getFile()==null?null:fds.getDirectory()+fds.getFile();
    }

    /**
     * Opens the save dialog with finm already filled in. Cancelling returns null.
     */
    public String selectSave(String ttl, String finm) {
        FileDialog fds=new FileDialog(this,ttl,FileDialog.SAVE);
        fds.setFile(finm);
        fds.setVisible(true);
        return fds.getFile()==null?null:fds.getDirectory()+fds.getFile();
    }

    /**
     * A save dialog is used to pick a folder: the file name is only a placeholder and only the
     * directory is returned. Callers append file names straight to it. Cancelling keeps FLD.
     */
    public String selectFolder(String ttl, String finm) {
        FileDialog fds=new FileDialog(this,ttl,FileDialog.SAVE);
        fds.setFile(finm);
        fds.setVisible(true);
        String s=fds.getDirectory();
        return s==null?FLD:s;
    }

    /**
     * Fills the DemeJ settings from a whitespace-separated number file, one position per token.
     * Every token, numeric or not, advances i, and a non-numeric token reuses the last number
     * read.
     */
    public boolean loadSetting() {
        // An unreadable file gives false, and any settings assigned before the error stay changed.
        try (FileReader fr=new FileReader(FLN)) {
        StreamTokenizer st = new StreamTokenizer(fr);
        int ip=0;
        int itmp = 0;
		float x=0;
	    int i=1;
            while ( st.nextToken() != StreamTokenizer.TT_EOF ){
                // Tokens 1 to 5 become mutc[1..5], scaled by 10000, so 0.5 gives 5000.
                if ( i<=5 ) { if(st.ttype == StreamTokenizer.TT_NUMBER) x=(float)st.nval;
                        DemeJ.mutc[i] = (int)(x*10000);
                }else if( i<=8 ) { if(st.ttype == StreamTokenizer.TT_NUMBER) ip=(int)st.nval;
                        DemeJ.capa[i-5] = ip;
                }else if( i<=12 ) { if(st.ttype == StreamTokenizer.TT_NUMBER) x=(float)st.nval;
                        DemeJ.surv[15-i] = (int)(x*10000);
                }else if( i==13 ) {
                    if(st.ttype == StreamTokenizer.TT_NUMBER) {
                        itmp=(int)st.nval;
                        // Setting i to 99 puts every later token past all the branches, so the
                        // rest of the file is skipped.
                        if (itmp!=-999) { DemeJ.mutc[6]=0; DemeJ.mutc[7]=0; DemeJ.mutc[8]=0; DemeJ.latT=0; DemeJ.migT=0; i=99; }
                    }else{ DemeJ.mutc[6]=0; DemeJ.mutc[7]=0; DemeJ.mutc[8]=0; DemeJ.latT=0; DemeJ.migT=0; i=99;
                    }
                }else if( i<=16 ) { if(st.ttype == StreamTokenizer.TT_NUMBER) x=(float)st.nval;
                        // Tokens 14 to 16 become mutc[6..8], scaled the same way as tokens 1 to 5.
                        DemeJ.mutc[i-8] = (int)(x*10000);
                }else if( i==17 ) { if(st.ttype == StreamTokenizer.TT_NUMBER) x=(float)st.nval;
                        DemeJ.latT = (int)(x*10000);
                }else if( i==18 ) { if(st.ttype == StreamTokenizer.TT_NUMBER) x=(float)st.nval;
                        // Values of one third or more are capped at 33; otherwise the value is
                        // scaled by 100, so 0.2 gives 20 and 0.5 gives 33.
                        if (x*3>=1) DemeJ.migT = 33;
                        else DemeJ.migT = (int)(x*100);
                }
                i++;
            }
        return true;
        }catch ( IOException io ) { return false; }
    }

    /**
     * Picks black or white text for a background colour by the sum of its channels. (0,0,255) sums
     * to 255 and gets white; (0,192,128) sums to 320 and gets black.
     */
    public Color visColor(Color col) {
        int r, g, b, s;
        s = col.getRed() + col.getGreen() + col.getBlue();
        if (s<256) { r=255; g=255; b=255; }
        else { r=0; g=0; b=0; }
        return new Color(r,g,b);
    }

    /**
     * Sets idv to the number of cells with a non-zero sex value, which is the same test the click
     * handler uses for an occupied cell.
     */
    public void resIdv(int a) { 
        int bio=0;
        for(int bj=0; bj<60; bj+=1){for(int bi=0; bi<40; bi+=1){
            if (nowLife.getSex(bi,bj) != 0) bio += 1;
        }}
        idv = bio;
    }

} // DmWd close //
