import java.awt.Graphics;
import java.awt.ScrollPane;

/**スクロールペイン*/
//Scroll pane without background clearing
class DmScPn extends ScrollPane
							{
	public DmScPn(){super();}
	public DmScPn(int sbars){super(sbars);}
	
	/**
	 * Paints without clearing the background first.
	 */
	public void update(Graphics g){this.paint(g);}//画面更新
	
}
