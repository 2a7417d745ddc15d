/*
 * Shows a label with OK and cancel buttons and records the choice in res. With mode true, AWT
 * blocks in setVisible(true) until a button hides the dialog, and the caller then reads
 * aDialog.res.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//OKかキャンセルかを選ぶボタンだけのダイアログ
class aDialog extends Dialog implements ActionListener{
	Label lb1=new Label();
	Button bt1=new Button("OK"),bt2=new Button("cancel");

	/**
	 * Static, so every instance shares one result, and each new dialog resets it to true.
	 */
	static boolean res;
	aDialog(Frame parent,String titlex,boolean mode,String text1,int x,int y){
		super(parent,titlex,mode);
		res=true;//とりあえずはokにしておく

		setBounds(x,y,320,60);
		lb1.setText(text1);
		setLayout(new FlowLayout());
		add(lb1);add(bt1);add(bt2);
		bt1.addActionListener(this);
		bt2.addActionListener(this);
		setResizable(false);
		setVisible(true);
		//押されたボタンによってresが変化する
	}
	public void actionPerformed(ActionEvent e){
		if((e.getSource()==bt1)){
		res=true;
		}else{
		res=false;
		}
		setVisible(false);
	}
}
