import java.awt.Frame;
import java.awt.event.ActionEvent;

//一世代ごとに続ける(OK)か止める(cancel)かを選ぶダイアログ
class tDialog extends aDialog{
	/**
	 * 1 goes on, 0 stops.
	 */
	public int swt;

	tDialog(Frame parent,String titlex,boolean mode,String text1,int x,int y){
		super(parent,titlex,mode,text1,x,y);
	}
	public void actionPerformed(ActionEvent e){
		super.actionPerformed(e);
		swt=res?1:0;
	}
	/**
	 * Shows the dialog again, so a modal one holds the caller until it is answered.
	 */
	public void useDialog(){
		setVisible(true);
	}
}
