/*
 * Shows a read-only summary of settings taken from static fields of DemeJ and DmWd: mutation
 * rates, capacities, survival values, two tuning values, and the names of the set, terrain and
 * life files. Layout is turned off, and each label is placed by hand on a grid of columns rr+k*wwd
 * and rows ll+n*hhd. The OK button only hides the dialog.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//info表示用のダイアログ
class iDialog extends Dialog implements ActionListener{
	/**
	 * Pixel sizes: ll is the top offset, hh the label height, hhd the row step, rr the left
	 * offset, ww the label width and wwd the column step; column 2 starts at 16+2*78=172.
	 */
	final int ll=30,hh=18,hhd=20,rr=16,ww=76,wwd=78;
	Label lbf1,lbf2,lbf3,lbm,lbm1,lbm2,lbm3,lbm4,lbm5,lbm6,lbm7,lbm8,lbc,lbc1,lbc2,lbc3,lblt,lbmg,lbs,lbs3,lbs4,lbs5,lbs6;
	Button bt1=new Button("OK");

	iDialog(Frame parent,String titlex,boolean mode,String fset,int x,int y){
		super(parent,titlex,mode);
		// Headings go left, numbers right. The DemeJ values are read once here, so later changes
		// show only in a newly built dialog.
		lbm=new Label("Mutation (/10000)",Label.LEFT);
		lbm1=new Label("ec. "+DemeJ.mutc[1],Label.RIGHT);
		lbm2=new Label("mo. "+DemeJ.mutc[2],Label.RIGHT);
		lbm3=new Label("ph. "+DemeJ.mutc[3],Label.RIGHT);
		lbm4=new Label("pt. "+DemeJ.mutc[4],Label.RIGHT);
		lbm5=new Label("el. "+DemeJ.mutc[5],Label.RIGHT);
		lbm6=new Label("lat. "+DemeJ.mutc[6],Label.RIGHT);
		lbm7=new Label("alt. "+DemeJ.mutc[7],Label.RIGHT);
		lbm8=new Label("mig. "+DemeJ.mutc[8],Label.RIGHT);
		lbc=new Label("Capacity (+/-)",Label.LEFT);
		lbc1=new Label("ec. "+DemeJ.capa[1],Label.RIGHT);
		lbc2=new Label("mo. "+DemeJ.capa[2],Label.RIGHT);
		lbc3=new Label("ph. "+DemeJ.capa[3],Label.RIGHT);
		lbs=new Label("Surv. (/10000)",Label.LEFT);
		lbs3=new Label("h3: "+DemeJ.surv[3],Label.RIGHT);
		lbs4=new Label("h4: "+DemeJ.surv[4],Label.RIGHT);
		lbs5=new Label("h5: "+DemeJ.surv[5],Label.RIGHT);
		lbs6=new Label("h6: "+DemeJ.surv[6],Label.RIGHT);
		lblt=new Label("Advantage of Latitude Adaptation (/10000): "+DemeJ.latT,Label.LEFT);
		lbmg=new Label("Tension for Migrative Activity (/100): "+DemeJ.migT,Label.LEFT);
		lbf1=new Label("Set: "+fset,Label.LEFT);
		// DmWd.nowTerr and DmWd.nowLife must exist when the dialog is built, since their FLN is
		// read here.
		lbf2=new Label("Terr: "+DmWd.nowTerr.FLN,Label.LEFT);
		lbf3=new Label("Life: "+DmWd.nowLife.FLN,Label.LEFT);
		// With a null layout each component keeps only the bounds set below.
		setLayout(null);
		// The mutation and capacity headings are ww+wwd=154 wide, spanning columns 0 and 1. Row 0
		// puts ec, mo and ph in columns 2 to 4, row 1 puts pt and el in columns 3 and 4, and row 2
		// puts lat, alt and mig in columns 2 to 4.
		lbm .setBounds(    rr     ,    ll+hhd*0,   ww+wwd,hh);
		lbm1.setBounds(rr+2*wwd   ,   ll+hhd*0,      ww,hh);
		lbm2.setBounds(rr+3*wwd   ,   ll+hhd*0,     ww,hh);
		lbm3.setBounds(rr+4*wwd   ,  ll+hhd*0,     ww,hh);
		lbm4.setBounds(rr+3*wwd   ,  ll+hhd*1,      ww,hh);
		lbm5.setBounds(rr+4*wwd   ,  ll+hhd*1,     ww,hh);
		lbm6.setBounds(rr+2*wwd   ,  ll+hhd*2,      ww,hh);
		lbm7.setBounds(rr+3*wwd   ,  ll+hhd*2,      ww,hh);
		lbm8.setBounds(rr+4*wwd   ,  ll+hhd*2,      ww,hh);
		lbc .setBounds(rr         ,  ll+hhd*3,ww+wwd    ,hh);
		lbc1.setBounds(rr+2*wwd   ,  ll+hhd*3,     ww,hh);
		lbc2.setBounds(rr+3*wwd,  ll+hhd*3,     ww,hh);
		lbc3.setBounds(rr+4*wwd   ,  ll+hhd*3,     ww,hh);
		// The survival heading is only ww wide because its values start at column 1.
		lbs .setBounds(rr         ,  ll+hhd*4,      ww,hh);
		lbs3.setBounds(rr+1*wwd   ,  ll+hhd*4,     ww,hh);
		lbs4.setBounds(rr+2*wwd   , ll+hhd*4,      ww,hh);
		lbs5.setBounds(rr+3*wwd   ,  ll+hhd*4,     ww,hh);
		lbs6.setBounds(rr+4*wwd   , ll+hhd*4,      ww,hh);
		// Full-width lines are wwd*4+ww=388 pixels, from the left offset to the right edge of
		// column 4.
		lblt.setBounds(rr         ,  ll+hhd*5,     wwd*4+ww,hh);
		lbmg.setBounds(rr         ,  ll+hhd*6,     wwd*4+ww,hh);
		lbf1.setBounds(rr         , ll+hhd*7,     wwd*4+ww,hh);
		lbf2.setBounds(rr         , ll+hhd*8,     wwd*4+ww,hh);
		lbf3.setBounds(rr         ,  ll+hhd*9,     wwd*4+ww,hh);
		// OK sits in row 10 at y=30+200=230 and spans columns 3 and 4.
		bt1 .setBounds(rr+3*wwd   ,  ll+hhd*10,      ww+wwd,hh);
		// The window is 2*16+4*78+76=420 wide and 30+200+36=266 high.
		setBounds(x,y,rr*2+wwd*4+ww,ll+hhd*10+hh*2);
		add(lbm);add(lbm1);add(lbm2);add(lbm3);add(lbm4);add(lbm5);
		add(lbm6);add(lbm7);add(lbm8);
		add(lbc);add(lbc1);add(lbc2);add(lbc3);
		add(lbs);add(lbs3);add(lbs4);add(lbs5);add(lbs6);
		add(lblt);add(lbmg);
		add(lbf1);add(lbf2);add(lbf3);
		add(bt1);
		bt1.addActionListener(this);
		setResizable(false);
		setVisible(true);
	}
 	public void actionPerformed(ActionEvent e){
		setVisible(false);//ボタンが押されると非表示にする
	}
}
