/* Stand-in for MagicIndicator (net.lucode.hackware), which Maven Central does not serve. */
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator drives: page scroll events from the pager. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void notifyDataSetChanged();
}
