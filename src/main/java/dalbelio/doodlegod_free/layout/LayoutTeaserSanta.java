/*
 * Runs a four-stage slideshow with one full image and one caption per stage, then moves to the
 * presents layout. setup loads all four images up front and starts at stage 0. After that,
 * update's timer and click's skip band both move forward through NextStage. Each stage swaps the
 * single image in the teaser_anims list shared through m_game.layoutTeaser, which draw and update
 * then iterate. Here the skip label is always drawn and the tap band is always live once a
 * caption's first second has passed.
 */
package dalbelio.doodlegod_free.layout;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.TeaserAnim;

public class LayoutTeaserSanta extends LayoutTeaserBase {

    TeaserAnim anim_santa1 = new TeaserAnim(20, 65);
    TeaserAnim anim_santa2 = new TeaserAnim(33, 33);
    TeaserAnim anim_santa3 = new TeaserAnim(33, 33);
    TeaserAnim anim_santa4 = new TeaserAnim(12, 60);

    MyGame m_game;

    public LayoutTeaserSanta(MyGame game) {
        this.m_game = game;
    }

    @Override
    public String getTitle() {
        return "Run, Santa, run:";
    }

    public int getLayout() { return Layout.LAYOUT_TEASER_SANTA; }

    void load() {
        if (!mLoaded) {
            anim_santa1.Load("teaser_santa/screen_01.png");
            anim_santa2.Load("teaser_santa/screen_02.png");
            anim_santa3.Load("teaser_santa/screen_03.png");
            anim_santa4.Load("teaser_santa/screen_04.png");
            m_game.layoutTeaser.teaser_anims.clear();
            mLoaded = true;
        }
    }

    void unload() {
        anim_santa1.Unload();
        anim_santa2.Unload();
        anim_santa3.Unload();
        anim_santa4.Unload();
        mLoaded = false;
    }

    public void setup(int aLayout) {
        if (!mLoaded) load();
        mStage = 0;
        NextStage(mStage);
    }

    public void draw(GL10 gl) {
        for (int i = 0; i < m_game.layoutTeaser.teaser_anims.size(); i++) {
            m_game.layoutTeaser.teaser_anims.elementAt(i).Draw(gl);
        }
        m_game.m_quotes.DrawQuoteCentered(gl, mQuote, mQuoteTime, m_game.SCR_H - 10);

        // White overlay fading out over the first second of each caption. At mQuoteTime 0.25 the
        // alpha is 63, so the overlay alpha is 192.
        if (mQuoteTime <= 1.0f) {
            int alpha = (int) ((mQuoteTime * 255.0f) / 1.0f);
            m_game.m_imageBlank.setColor(255.0f, 255.0f, 255.0f, 255 - alpha);
            m_game.m_imageBlank.onDraw(gl, 0.0f, 0.0f, m_game.SCR_W, m_game.SCR_H);

        }
        // Drawn on every frame, centred at SCR_H - 70, inside the band that click accepts.
        m_game.fontAuthor.setColor(255, 255, 255, 255);
        float w = m_game.fontAuthor.stringWidth("(skip)");
        m_game.fontAuthor.drawString(gl, "(skip)", m_game.SCR_W / 2 - w / 2, m_game.SCR_H - 70);
    }

    public void update() {
        for (int i = 0; i < m_game.layoutTeaser.teaser_anims.size(); i++) {
            m_game.layoutTeaser.teaser_anims.elementAt(i).Update();
        }
        mQuoteTime += 1f / 60f;
        // Stages 0 and 3 wait about 3.33 s, and stages 1 and 2 about 1.67 s. Unskipped, the whole
        // teaser runs for about 10 s.
        float end = 3.3333333f;
        if (mStage == 1 || mStage == 2) {
            end = 1.6666666f;
        }
        float aTime = (System.currentTimeMillis() - mStartTime) / 1000.0f;
        if (aTime > end) {
            NextStage(++mStage);
        }
    }

    public boolean click(int x, int y) {
        // Taps in the first second of a caption are ignored but still consumed.
        if (mQuoteTime < 1.0f) return true;
        // Only y is tested: any tap between SCR_H - 80 and SCR_H - 50 skips, wherever it falls
        // across the width.
        if (y >= m_game.SCR_H - 80 && y <= m_game.SCR_H - 50) {
            NextStage(++mStage);
        }
        return true;
    }

    void NextStage(int aStage) {
        mStartTime = System.currentTimeMillis();
        // No episode changes here: the config is saved, reactions are reset, the images are freed
        // and the presents layout opens.
        if (aStage >= 4) { // 4 quotes
            m_game.m_config.SaveConfig();
            m_game.m_reactions.InitReactions();
            unload();
            m_game.ChangeLayout(Layout.LAYOUT_PRESENTS);
        } else {
            mStage = aStage;
            mQuote = m_game.m_teaserTexts.mTeaserSantaText[mStage];
            mQuoteTime = 0;
            // Each stage clears the list and adds exactly one image, so only the current slide is
            // drawn and updated.
            if (mStage == 0) {
                m_game.layoutTeaser.teaser_anims.clear();
                m_game.layoutTeaser.teaser_anims.add(anim_santa1);
            } else if (mStage == 1) {
                m_game.layoutTeaser.teaser_anims.clear();
                m_game.layoutTeaser.teaser_anims.add(anim_santa2);
            } else if (mStage == 2) {
                m_game.layoutTeaser.teaser_anims.clear();
                m_game.layoutTeaser.teaser_anims.add(anim_santa3);
            } else if (mStage == 3) {
                m_game.layoutTeaser.teaser_anims.clear();
                m_game.layoutTeaser.teaser_anims.add(anim_santa4);
            }
        }
    }
}
