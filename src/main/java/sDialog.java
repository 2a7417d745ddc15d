/*
 * Collects the target generation, save folder, file prefix and save interval; OK parses the four
 * fields into ipv, pth, ini and itv, cancel sets ipv to gen, and either one hides the dialog so a
 * modal caller goes on.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//連続世代の目標世代と保存条件を入力させるダイアログ
class sDialog extends Dialog implements ActionListener{
	Label lb1=new Label("to generation"),lb2=new Label("folder"),lb3=new Label("file prefix"),lb4=new Label("save every (0: none)");
	TextField tf1=new TextField(8),tf2=new TextField(24),tf3=new TextField(8),tf4=new TextField(8);
	Button bt1=new Button("OK"),bt2=new Button("cancel");
	public int ipv,itv;
	public String ini,pth;
	int gen;

	/**
	 * The target starts at the next multiple of 100 above gen; cancel returns gen, so no
	 * generation runs, and keeps the passed values.
	 */
	sDialog(Frame parent,String titlex,boolean mode,String ini,String pth,int gen,int itv,int x,int y){
		super(parent,titlex,mode);
		this.ini=ini;this.pth=pth;this.gen=gen;this.itv=itv;
		// Integer division drops the remainder after the add: gen 250 gives 350/100*100 = 300, and
		// gen 300 gives 400, so the proposed target lies above gen.
		ipv=(gen+100)/100*100;
		setBounds(x,y,420,160);
		tf1.setText(""+ipv);
		tf2.setText(pth);
		tf3.setText(ini);
		tf4.setText(""+itv);
		setLayout(new GridLayout(5,2));
		add(lb1);add(tf1);
		add(lb2);add(tf2);
		add(lb3);add(tf3);
		add(lb4);add(tf4);
		add(bt1);add(bt2);
		bt1.addActionListener(this);
		bt2.addActionListener(this);
		setResizable(false);
		setVisible(true);
	}
	public void actionPerformed(ActionEvent e){
		if((e.getSource()==bt1)){
			// Integer.parseInt throws on an empty or non-numeric field, which skips the rest of
			// the handler and leaves the dialog shown.
			ipv=Integer.parseInt(tf1.getText());
			pth=tf2.getText();
			ini=tf3.getText();
			itv=Integer.parseInt(tf4.getText());
		}else{
			ipv=gen;//キャンセル時は世代を進めない
		}
		setVisible(false);
	}
}
