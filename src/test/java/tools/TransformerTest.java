/*
 * Tests the static Transformer conversions from synthetic OSM ways and relations into Building,
 * Street and NaturalArea objects. The way helper builds the input, and radius measures how far a
 * converted 3D point lies from the origin, which the assertions compare with 2000 plus an expected
 * height. Cases cover building heights, street colour and width, area colours and relation
 * members.
 */
package tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import objects.Building;
import objects.NaturalArea;
import objects.Street;

import org.junit.jupiter.api.Test;

import quatavio.OSMMember;
import quatavio.OSMNode;
import quatavio.OSMRelation;
import quatavio.OSMWay;

public class TransformerTest {

    /** Ein Way mit id, nodeCount Nodes und den Tags als Schlüssel-Wert-Paare. */
    static OSMWay way(long id, int nodeCount, String... tags) {
        OSMWay way = new OSMWay(id, new ArrayList<OSMNode>());
        for (int i = 0; i < nodeCount; i++) {
            way.addNode(new OSMNode(i, 35.68 + i * 0.001, 139.76 + (i % 2) * 0.001));
        }
        for (int i = 0; i < tags.length; i += 2) {
            way.putTag(tags[i], tags[i + 1]);
        }
        return way;
    }

    /**
     * Euclidean length of the first three components.
     */
    static double radius(Vector<Double> v) {
        return Math.sqrt(v.get(0) * v.get(0) + v.get(1) * v.get(1) + v.get(2) * v.get(2));
    }

    @Test
    void buildingHeightFromLevelsHeightOrNeither() {
        // Expected: 3 levels give 0.006, height 12 gives 0.012, no tag gives 0.008, and a
        // non-numeric level count gives 0.002 even with height present.
        assertEquals(0.006, Transformer.getBuildingHeight(way(1, 0, "building:levels", "3").getTags()), 1e-12);
        assertEquals(0.012, Transformer.getBuildingHeight(way(1, 0, "height", "12").getTags()), 1e-12);
        assertEquals(0.008, Transformer.getBuildingHeight(new HashMap<String, String>()), 1e-12);
        assertEquals(0.002, Transformer.getBuildingHeight(way(1, 0, "building:levels", "two", "height", "12").getTags()), 1e-12);

        // The second way has no building tag and is expected to be skipped; the first one's floor
        // lies 0.001 and its roof 0.006 above radius 2000.
        Building b = Transformer.TransformWaysToBuildings(new ArrayList<>(List.of(way(1, 4, "building", "yes", "building:levels", "3"), way(2, 4)))).get(0);
        assertEquals(2000.001, radius(b.getFloorPoints().get(0)), 1e-9);
        assertEquals(2000.006, radius(b.getRoofPoints().get(3)), 1e-9);
    }

    @Test
    void streetWidthAndColourPerClassSortedByColour() {
        ArrayList<OSMWay> ways = new ArrayList<>();
        for (String highway : new String[] {"motorway", "trunk", "primary", "secondary", "tertiary", "residential"}) {
            ways.add(way(1, 3, "highway", highway));
        }
        // The railway way is expected to be left out, giving six streets.
        ways.add(way(2, 3, "railway", "rail"));

        ArrayList<Street> streets = Transformer.TransformWaysToStreets(ways);

        // Expected result order; widths[i] belongs to colours[i] and appears scaled by 0.001.
        String[] colours = {"#DBDBDB", "#E5E5E5", "#FF4C4C", "#ffa500", "#FFB732", "#FFFF66"};
        double[] widths = {1.0, 1.2, 2.2, 2.0, 1.7, 1.4};
        assertEquals(colours.length, streets.size());
        for (int i = 0; i < colours.length; i++) {
            assertEquals(colours[i], streets.get(i).getColor());
            assertEquals(widths[i] * 0.001, streets.get(i).getWidth(), 1e-12);
        }
        // A three-node way is expected to give two points and three circle points.
        assertEquals(2, streets.get(0).getPoints().size());
        assertEquals(3, streets.get(0).getCirclePoints().size());
    }

    @Test
    void naturalAreaColoursNaturalBeforeLanduse() {
        // Way 1 carries both natural and landuse tags; five ways are expected to give four areas.
        ArrayList<OSMWay> ways = new ArrayList<>(List.of(
                way(1, 4, "natural", "sand", "landuse", "grass"),
                way(2, 4, "landuse", "grass"),
                way(3, 4, "landuse", "industrial"),
                way(4, 4, "natural", "wood"),
                way(5, 4, "natural", "water")));

        ArrayList<NaturalArea> areas = Transformer.TransformWaysToNaturalAreas(ways);

        String[] colours = {"#0077be", "#6fe300", "#6fe300", "#c2b280"};
        assertEquals(colours.length, areas.size());
        for (int i = 0; i < colours.length; i++) {
            assertEquals(colours[i], areas.get(i).getColor());
        }
        assertEquals(2000.0002, radius(areas.get(0).getPoints().get(0)), 1e-9);
        assertEquals(2000.00007, radius(areas.get(1).getPoints().get(0)), 1e-9);
    }

    @Test
    void relationOuterAndInnerMembers() {
        ArrayList<OSMWay> ways = new ArrayList<>(List.of(way(11, 5), way(12, 4)));
        // Way 11 has five nodes and way 12 four; the third member repeats way 12 with an empty
        // role and is expected to add no inner ring.
        OSMRelation building = new OSMRelation(new ArrayList<OSMMember>());
        building.putTag("building", "yes");
        building.addMember(new OSMMember(11L, "way", "outer"));
        building.addMember(new OSMMember(12L, "way", "inner"));
        building.addMember(new OSMMember(12L, "way", ""));
        // Without a building tag this relation is expected to yield no building.
        OSMRelation route = new OSMRelation(new ArrayList<OSMMember>());
        route.addMember(new OSMMember(11L, "way", "outer"));

        ArrayList<Building> buildings = Transformer.TransformRelationsToBuildings(new ArrayList<>(List.of(building, route)), ways);

        assertEquals(1, buildings.size());
        Building b = buildings.get(0);
        assertEquals(5, b.getFloorPoints().size());
        // With no height tags the roof sits 0.008 above radius 2000, the same default as for ways.
        assertEquals(2000.008, radius(b.getRoofPoints().get(0)), 1e-9);
        assertEquals(1, b.getInnerFloorPoints().size());
        assertEquals(4, b.getInnerFloorPoints().get(0).size());
        assertEquals(1999.999, radius(b.getInnerFloorPoints().get(0).get(0)), 1e-9);
        assertEquals(2000.009, radius(b.getInnerRoofPoints().get(0).get(0)), 1e-9);

        // A second outer member is expected to join its four points to the five of way 11, giving
        // nine.
        building.addMember(new OSMMember(12L, "way", "outer"));
        b = Transformer.TransformRelationsToBuildings(new ArrayList<>(List.of(building)), ways).get(0);
        assertEquals(9, b.getFloorPoints().size());
        assertEquals(9, b.getRoofPoints().size());
    }
}
