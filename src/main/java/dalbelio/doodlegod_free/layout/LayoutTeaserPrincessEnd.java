/*
 * Plays a two-stage closing scene: a background plus a bobbing princess, with one caption per
 * stage, then a return to the main menu. setup loads the textures, resets the stage to 0 and
 * awards an achievement. update advances the stage after 6 seconds of wall-clock time, and click
 * advances it from the skip band; both go through NextStage. NextStage either refills the
 * teaser_anims list shared through m_game.layoutTeaser or, after the last caption, saves progress,
 * frees the textures and switches layout. draw and update both walk that shared list, so whatever
 * NextStage last put there is what gets shown and animated.
 */
package dalbelio.doodlegod_free.layout;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.TeaserAnim;

public class LayoutTeaserPrincessEnd extends LayoutTeaserBase {

    TeaserAnim anim4p_win_bkg = new TeaserAnim( 2, 25);
    TeaserAnim anim4p_win_princess = new TeaserAnim( 8, 152);

    /**
     * Static, so the bob phase carries over between visits to this layout; nothing here resets it.
     */
    static float angle = 0;

    MyGame m_game;

    public LayoutTeaserPrincessEnd(MyGame game) {
        this.m_game = game;
    }

    @Override
    public String getTitle() {
        return "Congratulations!";
    }

    public int getLayout() { return Layout.LAYOUT_TEASER_PRINCESS_END; }

    void load() {
        if (!mLoaded) {
            anim4p_win_bkg.Load("teaser_princess/win_bkg.png");
            anim4p_win_princess.Load("teaser_princess/win_princess.png");
            m_game.layoutTeaser.teaser_anims.clear();
            mLoaded = true;
        }
    }

    void unload() {
        anim4p_win_bkg.Unload();
        anim4p_win_princess.Unload();
        mLoaded = false;
    }

    public void setup(int aLayout) {
        if (!mLoaded) load();
        mStage = 0;
        NextStage(mStage);
        m_game.m_achievements.AddAchievement("Half the Kingdom");
    }

    public void draw(GL10 gl) {
        angle += 0.05f;
        // dy swings between 0 and 3. At 0.05 per frame, one bounce (half a sine period, about
        // 3.14) takes about 63 frames.
        anim4p_win_princess.dy = (float) Math.abs(3.0d * Math.sin(angle));
        for (int i = 0; i < m_game.layoutTeaser.teaser_anims.size(); i++) {
            m_game.layoutTeaser.teaser_anims.elementAt(i).Draw(gl);
        }
        m_game.m_quotes.DrawQuoteCentered(gl, mQuote, mQuoteTime, m_game.SCR_H - 10);

        // mQuoteTime grows by 1/60 per update, so for the first second the full-screen white
        // overlay fades out. For example, mQuoteTime 0.5 gives alpha 127 and an overlay alpha of
        // 128.
        if (mQuoteTime <= 1.0f) {
            int alpha = (int) ((mQuoteTime * 255.0f) / 1.0f);
            m_game.m_imageBlank.setColor(255.0f, 255.0f, 255.0f, 255 - alpha);
            m_game.m_imageBlank.onDraw(gl, 0.0f, 0.0f, m_game.SCR_W, m_game.SCR_H);

        }
        // The label's y of SCR_H - 70 lies inside the SCR_H - 80 to SCR_H - 50 band that click
        // tests.
        if (m_game.layoutTeaser.CanSkipTeaser()) {
            m_game.fontAuthor.setColor(255, 255, 255, 255);
            float w = m_game.fontAuthor.stringWidth("(skip)");
            m_game.fontAuthor.drawString(gl, "(skip)", m_game.SCR_W / 2 - w / 2, m_game.SCR_H - 70);
        }
    }

    public void update() {
        for (int i = 0; i < m_game.layoutTeaser.teaser_anims.size(); i++) {
            m_game.layoutTeaser.teaser_anims.elementAt(i).Update();
        }
        // The caption fade counts update calls, assuming 60 per second. The stage timeout below
        // uses the wall clock instead.
        mQuoteTime += 1f / 60f;
        float end = 6.0f;
        // Seconds since the last NextStage call set mStartTime.
        float aTime = (System.currentTimeMillis() - mStartTime) / 1000.0f;
        if (aTime > end) {
            NextStage(++mStage);
        }
    }

    public boolean click(int x, int y) {
        // Taps are swallowed during the fade-in. After it, only the 30 px band around the skip
        // label advances, and only while the label is shown.
        if (mQuoteTime < 1.0f) return true;
        if (m_game.layoutTeaser.CanSkipTeaser() && y >= m_game.SCR_H - 80 && y <= m_game.SCR_H - 50) {
            NextStage(++mStage);
        }
        return true;
    }

    void NextStage(int aStage) {
        mStartTime = System.currentTimeMillis();
        if (aStage >= 2) { // 2 quotes
            // Sets the episode to 4 and raises the max only when it is lower: a max of 3 becomes
            // 4, a max of 5 stays 5. The config is saved before the textures are unloaded and the
            // layout changes.
            m_game.mEpisode = 4;
            m_game.mMaxEpisode = Math.max(m_game.mEpisode, m_game.mMaxEpisode);
            m_game.m_config.SaveConfig();
            m_game.m_reactions.InitReactions();
            // Clears mLoaded, so the next setup reloads the textures.
            unload();
            m_game.ChangeLayout(Layout.LAYOUT_MAIN_MENU);
        } else {
            mStage = aStage;
            mQuote = m_game.m_teaserTexts.mTeaserPrincessEndText[mStage];
            mQuoteTime = 0;
            // Only stage 0 rebuilds the list. Stage 1 keeps the same two layers and only swaps the
            // caption.
            if (mStage == 0) {
                m_game.layoutTeaser.teaser_anims.clear();
                m_game.layoutTeaser.teaser_anims.add(anim4p_win_bkg);
                m_game.layoutTeaser.teaser_anims.add(anim4p_win_princess);
            }
        }
    }
}
