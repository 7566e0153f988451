/*
 * Shows a thank-you panel: the donate border, a word-wrapped message and the fan club badge. Any
 * tap returns to the main menu. setup initialises the donate resources in m_settings only if they
 * are not ready yet, and requests the achievement on every setup.
 */
package dalbelio.doodlegod_free.layout;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.moregames.utils.Text;
import dalbelio.doodlegod_free.ofRectangle;

public class LayoutThanks extends LayoutBase {

    MyGame m_game;

	public LayoutThanks(MyGame game) {
        this.m_game = game;
	}

    @Override
    public String getTitle() {
        return "Thanks!";
    }

    /**
     * Coordinates are ignored: a tap anywhere closes the screen.
     */
    public boolean click(int x, int y) {
        m_game.ChangeLayout(Layout.LAYOUT_MAIN_MENU);
        return true;
    }

	public int getLayout() { return Layout.LAYOUT_THANKS; }

	@Override
    public boolean HasOnlyBackButton(){return true;}

    @Override
    public boolean HasCreditsButton(){return true;}

    public void setup(int aLayout) {
        // InitDonate runs only while mDonateInit is false. draw relies on animBorderDonate from
        // those settings.
        if (!m_game.m_settings.mDonateInit) m_game.m_settings.InitDonate();

        m_game.m_achievements.AddAchievement("Fan Club Member");
    }

    public void draw(GL10 gl)   {
        m_game.m_settings.animBorderDonate.Draw(gl);
        m_game.fontAuthor.setColor(48, 38, 25, 255);

        String text = "We really appreciate your active\n participation in the game's creation!\n You definitely deserve the honorary\n title of Doodle God FunClub member!\n As a sign of respect, we want to give\n you an exclusive FANCLUB PASS\n which you can keep on the Title\n Screen. Also you can write us all your\n great ideas and recommendations\n for the next updates by pressing the\n Credits button below.";
        // One-element arrays serve as out-parameters for WriteWordWrapped. Their results are not
        // read here.
        int[] maxWidth = {0};
        int[] lastw = {0};
        Text.WriteWordWrapped(gl, m_game.fontAuthor, new ofRectangle(-5,105,320,300),text, 12, 0, maxWidth, text.length(), lastw, null);

        m_game.fontAuthor.setColor(255, 255, 255, 255);
        // The badge is centred horizontally: x is SCR_W / 2 minus half its width, at y 320.
        m_game.m_mainMenu.mFanClubBadge.onDraw(gl, m_game.SCR_W / 2 - m_game.m_mainMenu.mFanClubBadge.getWidth() / 2.0f, 320.0f);
    }
}
