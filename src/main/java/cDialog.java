/*
 * Shows a message with one button whose caption is passed in, and the button only hides the
 * dialog. useDialog shows the same instance again with a new title, message and caption, so no new
 * dialog needs to be built.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//情報表示用のダイアログ　メッセージもタイトルもボタン名も変化する
class cDialog extends Dialog implements ActionListener{
	Label lb1=new Label();
	/**
	 * This placeholder caption is replaced in the constructor.
	 */
	Button bt1=new Button(" ");

	cDialog(Frame parent,String titlex,boolean mode,String text1,String btn,int x,int y){
		super(parent,titlex,mode);

		setBounds(x,y,320,60);
		lb1.setText(text1);
		bt1.setLabel(btn);
		setLayout(new FlowLayout());
		add(lb1);add(bt1);
		bt1.addActionListener(this);
		setResizable(false);
		setVisible(true);
	}
	public void actionPerformed(ActionEvent e){
		setVisible(false);//okボタンが押されるとuseDialogをする前の状態にする
	}
	public void useDialog(String title,String text,String label){
		setTitle(title);
		lb1.setText(text);
		bt1.setLabel(label);
		setVisible(true);
	}

}
