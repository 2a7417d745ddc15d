/*
 * Shows nine report-column checkboxes and an OK button, modal when asked; the caller reads ck1 to
 * ck9 after it closes, and only the OK press copies the boxes into them.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//レポートに記録する項目を選ばせるダイアログ
class rDialog extends Dialog implements ActionListener{
	/**
	 * One checkbox per column group of the report, in the order DmWd writes them.
	 */
	Checkbox cb1=new Checkbox("gen"),cb2=new Checkbox("pop"),cb3=new Checkbox("spp"),cb4=new Checkbox("D"),cb5=new Checkbox("H'"),
		cb6=new Checkbox("chr1-8 avg/var/rms"),cb7=new Checkbox("species AVG"),cb8=new Checkbox("species VAR"),cb9=new Checkbox("species RMS");
	Button bt1=new Button("OK");
	/**
	 * False until OK is pressed, so a dialog never confirmed selects no column.
	 */
	public boolean ck1,ck2,ck3,ck4,ck5,ck6,ck7,ck8,ck9;

	rDialog(Frame parent,String titlex,boolean mode,int x,int y){
		super(parent,titlex,mode);
		setBounds(x,y,320,220);
		// Five rows of two hold the nine boxes and the button, which takes the last cell.
		setLayout(new GridLayout(5,2));
		add(cb1);add(cb2);add(cb3);add(cb4);add(cb5);
		add(cb6);add(cb7);add(cb8);add(cb9);
		add(bt1);
		bt1.addActionListener(this);
		setResizable(false);
		// For a modal dialog this call blocks until actionPerformed hides it, so the listener is
		// attached before it.
		setVisible(true);
	}
	public void actionPerformed(ActionEvent e){
		//OKを押した時のチェックが結果になる
		ck1=cb1.getState();ck2=cb2.getState();ck3=cb3.getState();
		ck4=cb4.getState();ck5=cb5.getState();ck6=cb6.getState();
		ck7=cb7.getState();ck8=cb8.getState();ck9=cb9.getState();
		setVisible(false);
	}
}
