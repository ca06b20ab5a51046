package net.lucode.hackware.magicindicator.abs;

/**
 * Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator.abs), written
 * from its callers in this repo: what a MagicIndicator hosts and forwards the ViewPager's page
 * events to.
 */
public interface IPagerNavigator {

    /** Called when put into a MagicIndicator; builds its views. */
    void onAttachToMagicIndicator();

    /** Called when a MagicIndicator drops it for another navigator. */
    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
