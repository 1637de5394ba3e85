/*
 * A card sprite for one achievement entry. The constructor draws only the frame; Init then
 * attaches an orange title, a black word-wrapped description, an icon tile chosen by archive type,
 * and a black overlay at 66% alpha over the whole card. setUnlock hides that overlay, so Init must
 * run first, because the overlay is created there. The title held by get/setArchiveTitle is kept
 * apart from the text shown on the card.
 */
package com.welnetia.GameWorld.Archive;

import com.welnetia.manager.ResourcesManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class ArchiveSprite extends Sprite {

    private Text archiveTitle, archiveDescript;
    private AnimatedSprite status;
    private Sprite darkIcon;
    private String archiveTitlee;

    public ArchiveSprite(float x, float y) {
        super(x, y, ResourcesManager.getInstance().ArchiveLayerFrameRegion,
                ResourcesManager.getInstance().vbom);

    }

    /**
     * Children are placed at fractions of the frame's size, so they follow the frame region.
     * ArchiveType is 1-based: type 3 shows tile index 2.
     */
    public void Init(String title, String des, int statusNo, int ArchiveType) {
        archiveTitle = new Text(getWidth() * 0.57f, getHeight() * 0.80f,
                ResourcesManager.getInstance().fontArchive, title,
                ResourcesManager.getInstance().vbom);

        archiveTitle.setHorizontalAlign(HorizontalAlign.CENTER);
        archiveTitle.setColor(new Color(0.99f, 0.34f, 0.1f));
        archiveTitle.setScale(0.8f);
        attachChild(archiveTitle);

        archiveDescript = new Text(getWidth() * 0.57f, getHeight() * 0.40f,
                ResourcesManager.getInstance().fontArchive, des,
                ResourcesManager.getInstance().vbom);
        archiveDescript.setHorizontalAlign(HorizontalAlign.CENTER);
        archiveDescript.setColor(Color.BLACK);
        archiveDescript.setScale(0.7f);
        archiveDescript.setAutoWrap(AutoWrap.WORDS);
        archiveDescript.setAutoWrapWidth(200);
        attachChild(archiveDescript);

        // Unlike the other children, the icon's x is a fixed 25 rather than a fraction of the
        // width.
        status = new AnimatedSprite(25, getHeight() * 0.50f,
                ResourcesManager.getInstance().ArchiveItemsTiled,
                ResourcesManager.getInstance().vbom);
        status.setScale(0.5f);
        status.setCurrentTileIndex(ArchiveType - 1);
        attachChild(status);

        // The overlay reuses the frame region at the card's centre, so it covers the card exactly.
        // It is attached last, so it draws above the title, description and icon.
        darkIcon = new Sprite(getWidth() * 0.5f, getHeight() * 0.5f,
                ResourcesManager.getInstance().ArchiveLayerFrameRegion,
                ResourcesManager.getInstance().vbom);
        darkIcon.setColor(0, 0, 0, 0.66f);
        darkIcon.setVisible(true);
        attachChild(darkIcon);
    }

    /**
     * This needs Init to have run, since darkIcon is null until then.
     */
    public void setUnlock() {
        darkIcon.setVisible(false);
    }

    /**
     * This returns only what setArchiveTitle stored, not the text drawn by Init.
     */
    public String getArchiveTitle() {
        return archiveTitlee;
    }

    public void setArchiveTitle(String archiveTitlee) {
        this.archiveTitlee = archiveTitlee;
    }
}
