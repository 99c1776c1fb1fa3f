// Stand-in for com.seu.magicfilter.utils.MagicFilterType (MagicFilter, bundled with yasea; not on
// Maven Central): the camera filter the app chooses.
package com.seu.magicfilter.utils;

public enum MagicFilterType {
    BEAUTY
}
