/**コントロール処理*/
//Controlling main
public class DemeJ{
	static int sl;
	
	/**生存率*/	static int[]	surv;
	/**変異値*/	static int[]	mutc;
	/**初期変異範囲*/	static int[]	rnge;
	/**交尾関連個体形質基準*/	static int[]	capa;
	static int		latT;
	static int		migT;

	/**1. 全ウィンドウ*/
	static DmWd		demeWin;

	/**メインメソッド*/
	//Main method
	public static void main(String[] args){
		// Arrays must exist before resetStg writes into them.
		surv	=new int[10];//生存率
		mutc	=new int[9];//変異値
		rnge	=new int[9];//初期変異範囲
		capa	=new int[4];//交尾関連個体形質基準
		
		/**設定値初期化*/	resetStg();
		
		demeWin=new DmWd();//1. 全ウィンドウ
	}
	
	/**設定値初期化*/
	static void resetStg(){
		surv[0]=0;
		surv[1]=0;
		surv[2]=0;
		surv[3]=6000;
		surv[4]=8000;
		surv[5]=3000;
		surv[6]=1000;
		surv[7]=0;
		surv[8]=0;
		surv[9]=0;
		
		mutc[0]=0;
		mutc[1]=400;//エコール
		mutc[2]=400;//モルフ
		mutc[3]=400;//フィス
		mutc[4]=20;//プロン
		mutc[5]=20;//エリト
		mutc[6]=0;
		mutc[7]=0;
		mutc[8]=0;
		
		rnge[0]=5;
		// rnge[1..3] is also the wrap period for the circular trait distance in IdfWd.srchComsp.
		rnge[1]=128;//初期変異範囲 エコール
		rnge[2]=256;//初期変異範囲 モルフ
		rnge[3]=128;//初期変異範囲 フィス
		rnge[4]=16;//初期変異範囲 プロン
		rnge[5]=16;//初期変異範囲 エリト
		rnge[6]=5;
		rnge[7]=3;
		rnge[8]=3;
		
		capa[0]=0;
		// capa[1..3] is the largest circular trait distance at which IdfWd links two individuals.
		capa[1]=5;//エコール
		capa[2]=5;//モルフ
		capa[3]=5;//フィス
		
		latT=0;
		migT=0;
	}//resetStg
	
}//DemeJ
