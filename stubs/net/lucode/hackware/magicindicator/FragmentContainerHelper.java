// Stand-in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware.magicindicator): moves indicators to a
// page chosen in code, without a ViewPager. The move is immediate whether or not smooth is asked.
package net.lucode.hackware.magicindicator;

import java.util.Arrays;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> mMagicIndicators;

    public FragmentContainerHelper(MagicIndicator... magicIndicators) {
        mMagicIndicators = Arrays.asList(magicIndicators);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(int selectedIndex, boolean smooth) {
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageSelected(selectedIndex);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
            indicator.onPageScrollStateChanged(0);
        }
    }
}
