// Stand-in for the Google Play location listener that HomeFragment implements.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
