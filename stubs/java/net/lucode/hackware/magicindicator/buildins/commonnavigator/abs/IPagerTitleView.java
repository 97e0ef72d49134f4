/* Stand-in for MagicIndicator (net.lucode.hackware), which Maven Central does not serve. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title told when it becomes (or stops being) the selected page, and how far along. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
