// Stand-in for MagicIndicator 1.6 (net.lucode.hackware.magicindicator): where a title sits in the navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** A title's box and, inside it, the box of its text (pixels, in the title strip). */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
