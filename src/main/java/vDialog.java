import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//集団または種の多様度と形質の平均・分散・二乗平均平方根を表示するダイアログ
class vDialog extends Dialog implements ActionListener{
	/**
	 * Layout grid as iDialog: column i starts at rr+i*wwd and row r at ll+r*hhd; the columns are wider,
	 * so that a float of twelve characters (1.2345678E-4) shows whole.
	 */
	final int ll=30,hh=18,hhd=20,rr=16,ww=100,wwd=102;
	final String[] chn={"ec.","mo.","ph.","pt.","el.","lat.","alt.","mig."};
	Label lbl,lbg,lbp,lbs,lbd,lbh;
	Label[][] lbk=new Label[9][4];
	Button bt1=new Button("OK");

	vDialog(Frame parent,String titlex,boolean mode,String label,Life life,int x,int y){
		super(parent,titlex,mode);
		// Every figure is read here: the caller may clear life right after this returns.
		lbl=new Label(label,Label.LEFT);
		lbg=new Label("g: "+life.gn,Label.RIGHT);
		lbp=new Label("pop: "+life.countPop(),Label.RIGHT);
		lbs=new Label("spp: "+DmWd.idf,Label.RIGHT);
		lbd=new Label("D: "+(float)DmWd.idxD,Label.LEFT);
		lbh=new Label("H': "+(float)DmWd.idxH,Label.LEFT);
		lbk[0][0]=new Label("",Label.LEFT);lbk[0][1]=new Label("avg",Label.RIGHT);lbk[0][2]=new Label("var",Label.RIGHT);lbk[0][3]=new Label("rms",Label.RIGHT);
		for(int k=1;k<9;k++){
			lbk[k][0]=new Label(chn[k-1],Label.LEFT);
			lbk[k][1]=new Label(""+(float)life.getAv(k),Label.RIGHT);
			lbk[k][2]=new Label(""+(float)life.getVar(k),Label.RIGHT);
			lbk[k][3]=new Label(""+(float)life.getRms(k),Label.RIGHT);
		}
		setLayout(null);
		lbl.setBounds(rr        ,ll+hhd*0,ww,hh);
		lbg.setBounds(rr+1*wwd  ,ll+hhd*0,ww,hh);
		lbp.setBounds(rr+2*wwd  ,ll+hhd*0,ww,hh);
		lbs.setBounds(rr+3*wwd  ,ll+hhd*0,ww,hh);
		lbd.setBounds(rr        ,ll+hhd*1,ww+wwd,hh);
		lbh.setBounds(rr+2*wwd  ,ll+hhd*1,ww+wwd,hh);
		add(lbl);add(lbg);add(lbp);add(lbs);add(lbd);add(lbh);
		for(int k=0;k<9;k++){for(int i=0;i<4;i++){
			lbk[k][i].setBounds(rr+i*wwd,ll+hhd*(k+2),ww,hh);
			add(lbk[k][i]);
		}}
		bt1.setBounds(rr+2*wwd,ll+hhd*11,ww+wwd,hh);
		add(bt1);
		setBounds(x,y,rr*2+wwd*3+ww,ll+hhd*11+hh*2);
		bt1.addActionListener(this);
		setResizable(false);
		setVisible(true);
	}
	public void actionPerformed(ActionEvent e){
		setVisible(false);//ボタンが押されると非表示にする
	}
}
