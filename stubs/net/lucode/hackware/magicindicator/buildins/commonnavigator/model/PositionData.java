// Stand-in for MagicIndicator's PositionData (net.lucode.hackware.magicindicator.buildins.commonnavigator.model):
// where a title view and its text sit in the navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;
}
