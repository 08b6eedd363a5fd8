/*
 * Supplies the home pager's pages by mapping each position to a car type code and fetching that
 * type's home fragment through an ARouter path.
 */
package com.cynemex.yypassenger.module.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynemex.yypassenger.cartype.CarType;

/**
 * Fixed seven-page home pager, positions 0 to 6, with one car type per page.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases below; a position without a case would keep type 0.
        return 7;
    }

    @Override
    public Fragment getItem(int position) {
        // car type code shown on each page
        int type = 0;
        // Position to code is 0 to 4, 1 to 2, 2 to 1, 3 to 5, 4 to 6, 5 to 7 and 6 to 3;
        // MainActivity.switchToPage holds the reverse mapping.
        switch (position) {
            case 0:
                type = 4;
                break;
            case 1:
                type = 2;
                break;
            case 2:
                type = 1;
                break;
            case 3:
                type = 5;
                break;
            case 4:
                type = 6;
                break;
            case 5:
                type = 7;
                break;
            case 6:
                type = 3;
                break;
        }
        String url = CarType.getUrlPath(CarType.fromCode(type)) + "/home";
        // The route must resolve to a Fragment, or this cast throws.
        return (Fragment) ARouter.getInstance()
                .build(url)
                .navigation();
    }
}
