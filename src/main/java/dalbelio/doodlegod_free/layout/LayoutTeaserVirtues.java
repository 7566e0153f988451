/*
 * Plays a two-scene teaser, each scene built from several stacked layers, then opens the scales
 * layout. setup loads all nine images and starts stage 0. NextStage fills the teaser_anims list
 * shared through m_game.layoutTeaser with the current scene's layers and gives the element layers
 * their sy values. draw and update then iterate that list each frame. Both stages last about 3.33
 * s, or until a tap in the skip band. unload zeroes the element layers' dx and dy along with
 * freeing the textures, so a later replay begins them from zero offsets.
 */
package dalbelio.doodlegod_free.layout;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.TeaserAnim;

public class LayoutTeaserVirtues extends LayoutTeaserBase {

    TeaserAnim virtues_scene_01_devil = new TeaserAnim(9, 45);
    TeaserAnim virtues_scene_01_element_01 = new TeaserAnim(202, 167);
    TeaserAnim virtues_scene_01_element_02 = new TeaserAnim(192, 102);
    TeaserAnim virtues_scene_01_element_03 = new TeaserAnim(178, 83);
    TeaserAnim virtues_scene_02_devil = new TeaserAnim(25, 262);
    TeaserAnim virtues_scene_02_god = new TeaserAnim(75, 37);
    TeaserAnim virtues_scene_02_element_01 = new TeaserAnim(84, 151);
    TeaserAnim virtues_scene_02_element_02 = new TeaserAnim(121, 180);
    TeaserAnim virtues_scene_02_element_03 = new TeaserAnim(179, 181);

    MyGame m_game;

    public LayoutTeaserVirtues(MyGame game) {
        this.m_game = game;
    }

    @Override
    public String getTitle() {
        return "Sins vs. Virtues:";
    }

    public int getLayout() {
        return Layout.LAYOUT_TEASER_VIRTUES;
    }

    void load() {
        if (!mLoaded) {
            virtues_scene_01_devil.Load("teaser_virtues/scene_01_devil.png");
            virtues_scene_01_element_01.Load("teaser_virtues/scene_01_element_01.png");
            virtues_scene_01_element_02.Load("teaser_virtues/scene_01_element_02.png");
            virtues_scene_01_element_03.Load("teaser_virtues/scene_01_element_03.png");
            virtues_scene_02_devil.Load("teaser_virtues/scene_02_devil.png");
            virtues_scene_02_god.Load("teaser_virtues/scene_02_god.png");
            virtues_scene_02_element_01.Load("teaser_virtues/scene_02_element_01.png");
            virtues_scene_02_element_02.Load("teaser_virtues/scene_02_element_02.png");
            virtues_scene_02_element_03.Load("teaser_virtues/scene_02_element_03.png");
            m_game.layoutTeaser.teaser_anims.clear();
            mLoaded = true;
        }
    }

    void unload() {
        virtues_scene_01_devil.Unload();
        virtues_scene_01_element_01.Unload();
        virtues_scene_01_element_02.Unload();
        virtues_scene_01_element_03.Unload();
        virtues_scene_02_devil.Unload();
        virtues_scene_02_god.Unload();
        virtues_scene_02_element_01.Unload();
        virtues_scene_02_element_02.Unload();
        virtues_scene_02_element_03.Unload();
        // dx and dy are zeroed here, while sy is set again in NextStage. Together these give every
        // run the same starting state for the six element layers.
        virtues_scene_01_element_01.dy = 0; virtues_scene_01_element_01.dx = 0;
        virtues_scene_01_element_02.dy = 0; virtues_scene_01_element_02.dx = 0;
        virtues_scene_01_element_03.dy = 0; virtues_scene_01_element_03.dx = 0;
        virtues_scene_02_element_01.dy = 0; virtues_scene_02_element_01.dx = 0;
        virtues_scene_02_element_02.dy = 0; virtues_scene_02_element_02.dx = 0;
        virtues_scene_02_element_03.dy = 0; virtues_scene_02_element_03.dx = 0;
        // Makes the next setup reload all nine images.
        mLoaded = false;
    }

    public void setup(int aLayout) {
        if (!mLoaded) load();
        mStage = 0;
        NextStage(mStage);
    }

    /**
     * Layers are drawn in list index order, which is the order NextStage added them.
     */
    public void draw(GL10 gl) {
        for (int i = 0; i < m_game.layoutTeaser.teaser_anims.size(); i++) {
            m_game.layoutTeaser.teaser_anims.elementAt(i).Draw(gl);
        }
        m_game.m_quotes.DrawQuoteCentered(gl, mQuote, mQuoteTime, m_game.SCR_H - 10);

        // Fades a white overlay out over each caption's first second, with overlay alpha equal to
        // 255 minus mQuoteTime times 255.
        if (mQuoteTime <= 1.0f) {
            int alpha = (int) ((mQuoteTime * 255.0f) / 1.0f);
            m_game.m_imageBlank.setColor(255.0f, 255.0f, 255.0f, 255 - alpha);
            m_game.m_imageBlank.onDraw(gl, 0.0f, 0.0f, m_game.SCR_W, m_game.SCR_H);

        }
        // Always shown, centred horizontally at SCR_H - 70, inside the tap band that click checks.
        m_game.fontAuthor.setColor(255, 255, 255, 255);
        float w = m_game.fontAuthor.stringWidth("(skip)");
        m_game.fontAuthor.drawString(gl, "(skip)", m_game.SCR_W / 2 - w / 2, m_game.SCR_H - 70);
    }

    public void update() {
        for (int i = 0; i < m_game.layoutTeaser.teaser_anims.size(); i++) {
            m_game.layoutTeaser.teaser_anims.elementAt(i).Update();
        }
        mQuoteTime += 1f / 60f;
        // The same timeout applies to both stages, so the teaser runs about 6.7 s without skips.
        float end = 3.3333333f;
        float aTime = (System.currentTimeMillis() - mStartTime) / 1000.0f;
        if (aTime > end) {
            NextStage(++mStage);
        }
    }

    public boolean click(int x, int y) {
        // During the fade-in, taps are consumed and do nothing. After it, only y between SCR_H -
        // 80 and SCR_H - 50 counts.
        if (mQuoteTime < 1.0f) return true;
        if (y >= m_game.SCR_H - 80 && y <= m_game.SCR_H - 50) {
            NextStage(++mStage);
        }
        return true;
    }

    void NextStage(int aStage) {
        mStartTime = System.currentTimeMillis();
        // Saves the config, resets reactions and unloads (which also zeroes the offsets) before
        // switching to the scales layout.
        if (aStage >= 2) { // 2 quotes
            m_game.m_config.SaveConfig();
            m_game.m_reactions.InitReactions();
            unload();
            m_game.ChangeLayout(Layout.LAYOUT_SCALES);
        } else {
            mStage = aStage;
            mQuote = m_game.m_teaserTexts.mTeaserVirtuesText[mStage];
            mQuoteTime = 0;
            // Scene 1 has the devil plus three elements. Their sy values of -0.1, -0.05 and -0.025
            // halve from one layer to the next.
            if (mStage == 0) {
                m_game.layoutTeaser.teaser_anims.clear();
                m_game.layoutTeaser.teaser_anims.add(virtues_scene_01_devil);
                m_game.layoutTeaser.teaser_anims.add(virtues_scene_01_element_01);
                m_game.layoutTeaser.teaser_anims.add(virtues_scene_01_element_02);
                m_game.layoutTeaser.teaser_anims.add(virtues_scene_01_element_03);
                virtues_scene_01_element_01.sy = -0.1f;
                virtues_scene_01_element_02.sy = -0.05f;
                virtues_scene_01_element_03.sy = -0.025f;
            } else if (mStage == 1) {
                m_game.layoutTeaser.teaser_anims.clear();
                m_game.layoutTeaser.teaser_anims.add(virtues_scene_02_devil);
                m_game.layoutTeaser.teaser_anims.add(virtues_scene_02_god);
                m_game.layoutTeaser.teaser_anims.add(virtues_scene_02_element_01);
                m_game.layoutTeaser.teaser_anims.add(virtues_scene_02_element_02);
                m_game.layoutTeaser.teaser_anims.add(virtues_scene_02_element_03);
                virtues_scene_02_element_01.sy = 0.05f;
                virtues_scene_02_element_02.sy = 0.05f;
                virtues_scene_02_element_03.sy = 0.05f;
            }
        }
    }
}
