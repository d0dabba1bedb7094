// Stand-in for com.smarteist.autoimageslider.IndicatorAnimations (the image slider library is not
// served here); only the constant the app uses.
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    WORM
}
