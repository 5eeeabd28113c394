package tabs;

import com.google.android.material.tabs.TabLayout;

/** Shrunk name of Material's TabLayout.TabLayoutOnPageChangeListener: a page change selects its tab. */
public class TabPageListener extends TabLayout.TabLayoutOnPageChangeListener {
    public TabPageListener(TabLayout tabLayout) {
        super(tabLayout);
    }
}
