/*
 * Asks for a whole number. OK parses the field into ipv and hides the dialog, cancel stores the
 * cancel value and hides it, and "-" steps the shown number down with wrap-around. Callers read
 * ipv once the dialog is hidden.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//数値を入力させるためのダイアログ
class dDialog extends Dialog implements ActionListener{
	Label lb1=new Label();
	TextField tf1=new TextField(8);
	Button bt1=new Button("OK"),bt2=new Button("cancel"),bt3=new Button("-");
	public int ipv;
	/**
	 * Set from the starting value pv and used as the top of the "-" wrap; csl holds mx, the value
	 * that cancel stores.
	 */
	int maxipv;
	int csl;

	dDialog(Frame parent,String titlex,boolean mode,String text1,int pv,int mx,int x,int y){
		super(parent,titlex,mode);
		ipv=pv;
		maxipv=pv;csl=mx;
		setBounds(x,y,420,80);
		lb1.setText(text1);
		tf1.setText(""+pv);
		setLayout(new FlowLayout());
		add(lb1);
		add(bt3);
		add(tf1);
		add(bt1);
		add(bt2);
		bt1.addActionListener(this);
		bt2.addActionListener(this);
		bt3.addActionListener(this);
		setResizable(false);
		setVisible(true);
	}
	public void actionPerformed(ActionEvent e){
		if((e.getSource()==bt1)){
			// The typed number is taken without a range check; non-numeric text puts the last value
			// back.
			try{
			ipv=Integer.parseInt(tf1.getText());
			setVisible(false);
			}catch(NumberFormatException ex){tf1.setText(""+ipv);}
		}else{
			if((e.getSource()==bt2)){
			ipv=csl;//キャンセル時の値にする
			setVisible(false);
			}else{
				if(e.getSource()==bt3){
				// 1減らす(0の次はmaxipvに戻る)
				try{ipv=(maxipv+Integer.parseInt(tf1.getText()))%(maxipv+1);}catch(NumberFormatException ex){}
				tf1.setText(""+ipv);
				}else{
					setVisible(false);
				}
			}
		}
	}

}
