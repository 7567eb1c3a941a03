/*
 * Maps latitude and longitude onto a sphere in Cartesian coordinates. It also widens a segment
 * between two such points into a four-corner quad by offsetting both ends along the segment's
 * normal.
 */
package tools;

import java.util.ArrayList;
import java.util.Vector;

public class Geographics {


    /**
     * Returns the corners a+n, b+n, b-n, a-n in that order, so they trace the quad's outline; n is
     * the unit normal scaled by width, which makes the strip 2*width across. Example: a=(1,0,0),
     * b=(0,1,0) and width 2 give n=(0,0,-2) and the corners (1,0,-2), (0,1,-2), (0,1,2), (1,0,2).
     */
    public static ArrayList<Vector<Double>> calcStreetPoints(Vector<Double> a, Vector<Double> b, double width) {
        Vector<Double> ergebnis = new Vector<>(3);

        // Vektor C ausrechnen (Differenz von A und B)
        Vector<Double> c = new Vector<>(3);
        c.add(a.get(0) - b.get(0));
        c.add(a.get(1) - b.get(1));
        c.add(a.get(2) - b.get(2));

        // Kreuzprodukt von A und C (Ergebnis ist der normalen Vektor auf A und B)
        ergebnis.add(a.get(1) * c.get(2) - a.get(2) * c.get(1));
        ergebnis.add(a.get(2) * c.get(0) - a.get(0) * c.get(2));
        ergebnis.add(a.get(0) * c.get(1) - a.get(1) * c.get(0));

        double ex = ergebnis.get(0);
        double ey = ergebnis.get(1);
        double ez = ergebnis.get(2);
        // If a and b are parallel, for example equal, the cross product and its length are zero,
        // and the division below yields NaN coordinates.
        double length = Math.sqrt(Math.pow(ex, 2) + Math.pow(ey, 2) + Math.pow(ez, 2));

        ex = ex * (1 / length) * width;
        ey = ey * (1 / length) * width;
        ez = ez * (1 / length) * width;

        Vector<Double> result = new Vector<>(3);
        result.add(ex);
        result.add(ey);
        result.add(ez);

        Vector<Double> firstpoint = new Vector<>(3);
        firstpoint.add(result.get(0) + a.get(0));
        firstpoint.add(result.get(1) + a.get(1));
        firstpoint.add(result.get(2) + a.get(2));

        Vector<Double> secondpoint = new Vector<>(3);
        secondpoint.add(b.get(0) + result.get(0));
        secondpoint.add(b.get(1) + result.get(1));
        secondpoint.add(b.get(2) + result.get(2));

        Vector<Double> thirdpoint = new Vector<>(3);
        thirdpoint.add(a.get(0) - result.get(0));
        thirdpoint.add(a.get(1) - result.get(1));
        thirdpoint.add(a.get(2) - result.get(2));

        Vector<Double> fourthpoint = new Vector<>(3);
        fourthpoint.add(b.get(0) - result.get(0));
        fourthpoint.add(b.get(1) - result.get(1));
        fourthpoint.add(b.get(2) - result.get(2));

        ArrayList<Vector<Double>> vectors = new ArrayList<>();
        vectors.add(firstpoint);
        vectors.add(secondpoint);
        vectors.add(fourthpoint);
        vectors.add(thirdpoint);

        return vectors;
    }


    /**
     * Converts degrees to radians, then converts spherical to Cartesian coordinates with radius
     * sphereradius+distance. Latitude 0, longitude 0 lies on +x, and latitude 90 lies on +z.
     */
    public static Vector<Double> getXYZ(double lat, double lon, double sphereradius, double distance){
        double latitude = lat * 2 * Math.PI / 360;
        double longitude = lon * 2 * Math.PI / 360;

        double radius = sphereradius + distance;

        double x = radius * Math.cos(latitude) * Math.cos(longitude);
        double y = radius * Math.cos(latitude) * Math.sin(longitude);
        double z = radius * Math.sin(latitude);

        Vector<Double> v = new Vector<>(3);
        v.add(x);
        v.add(y);
        v.add(z);
        return v;
    }
}
