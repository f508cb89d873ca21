/*
 * Checks LocationUtils' check-in zone rule on a bare Cliente, with points placed straight north of
 * its coordinates: 140 m passes with no error, 160 m is out of zone, and a gps string holding only
 * the separator gives the no-coordinates error and a distance of -1.
 */
package com.fenmelor.pic.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.util.LocationUtils;

import org.junit.Test;

/** The check-in distance rule (a 150 m circle around the client's coordinates). */
public class CheckinRulesTest extends AppTestCase {

    /** A point {@code metres} north of the client 1002 of the server data (-32.9510;-60.6420). */
    static Location north(double metres) {
        Location l = new Location("gps");
        // One degree of latitude is taken as 111,320 m, so 140 m adds about 0.00126 degrees; the
        // longitude stays fixed, so the whole distance lies north.
        l.setLatitude(-32.9510 + metres / 111_320d);
        l.setLongitude(-60.6420);
        l.setAccuracy(5f);
        return l;
    }

    @Test
    public void checkinCountsInsideA150MetreCircleOfTheClient() {
        Cliente pdv = new Cliente();
        pdv.gps = "-32.9510;-60.6420";
        assertNull(LocationUtils.INSTANCE.checkPdvZone(pdv, north(140)));
        assertEquals(LocationUtils.LocationError.OUT_OF_PDV_ZONE, LocationUtils.INSTANCE.checkPdvZone(pdv, north(160)));
        // At 400 m the distance beyond the 150 m circle is 400 - 150 = 250; the 248 to 251 window
        // leaves room for rounding.
        int beyond = LocationUtils.INSTANCE.getDistanceToPdv(pdv, north(400));
        assertTrue("metres beyond the circle: " + beyond, beyond >= 248 && beyond <= 251);

        pdv.gps = ";";
        assertEquals(LocationUtils.LocationError.NO_COORDINATES_CLIENT, LocationUtils.INSTANCE.checkPdvZone(pdv, north(0)));
        assertEquals(-1, LocationUtils.INSTANCE.getDistanceToPdv(pdv, north(0)));
    }
}
