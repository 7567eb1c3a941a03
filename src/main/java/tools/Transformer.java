package tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import objects.Building;
import objects.NaturalArea;
import objects.Railway;
import objects.Street;
import objects.Tree;

import quatavio.OSMMember;
import quatavio.OSMNode;
import quatavio.OSMRelation;
import quatavio.OSMWay;

public class Transformer {
    public static final int sphereradius = 2000; //Radius of the globe.
    public static final double sizemultiplier = 5*Math.pow(10, -7); //parameter for exaggerating objects
    public static final double objectsize = sphereradius*sizemultiplier; //size of most objects

    /**
     * Transforms a list of OSMWays into Buildings
     * @param ways The list of OSMWays; all ways tagged as "building" will be transformed into Buildings
     * @return The list of Buildings
     */
    public static ArrayList<Building> TransformWaysToBuildings(ArrayList<OSMWay> ways) {
        ArrayList<Building> buildings = new ArrayList<Building>(); //The list that will be returned

        //Iterate over the Ways to check which ones are tagged as building.
        for(int i=0; i < ways.size(); i++) {
            HashMap<String, String> tags = ways.get(i).getTags();
            ArrayList<OSMNode> nodes = ways.get(i).getNodes();

            ArrayList<Vector<Double>> floorpoints = new ArrayList<Vector<Double>>();
            ArrayList<Vector<Double>> roofpoints = new ArrayList<Vector<Double>>();
            // Ways without a building tag are skipped. A building way with no nodes still produces
            // a Building with empty point lists.
            if (tags.containsKey("building")) {
                for (int j = 0; j < nodes.size(); j++) {
                    OSMNode n = nodes.get(j);
                    //Calculate position to display:
                    Vector<Double> xyz = Geographics.getXYZ(n.getLat(), n.getLon(), sphereradius, objectsize);
                    // Building floors sit at objectsize (0.001) above the sphere, not on its
                    // surface.
                    floorpoints.add(xyz);

                    // The height depends only on the way's tags, so every roof point of a building
                    // gets the same value.
                    double height = getBuildingHeight(tags);

                    Vector<Double> xyz2 = Geographics.getXYZ(n.getLat(), n.getLon(), sphereradius, height);
                    roofpoints.add(xyz2);
                }

                Building b = new Building(floorpoints, roofpoints);
                buildings.add(b);
            }
        }
        return buildings;
    }

    /**
     * Calculates the height of a building based on its tags.
     * @param tags The tagss of the OSMWay which is to be transformed into a Building.
     * @return The height of the Building.
     */
    public static double getBuildingHeight(HashMap<String, String> tags) {
        // One story is 2 * objectsize = 0.002, since objectsize = 2000 * 5e-7 = 0.001. The result
        // is therefore 0.002 * levels, objectsize * height, or 0.008 for four stories when neither
        // tag exists.
        double height = objectsize*2; //height of one story

        if (tags.containsKey("building:levels")) { //preferred tag
            // A levels value that does not parse as an int, such as "2.5" or "two", leaves the
            // height at one story (0.002). The "height" tag is not tried as a fallback in that
            // case.
            try {
                int levels = Integer.parseInt(tags.get("building:levels"));
                height = height * levels;
            } catch(Exception e) {

            }
        } else if (tags.containsKey("height")) { //fallback tag
            try {
                // The height tag is read as a plain number and scaled by objectsize, so "12" gives
                // 0.012. A value that does not parse, such as "12 m", leaves the one-story height
                // of 0.002.
                height = objectsize * Double.parseDouble(tags.get("height"));
            } catch(Exception e) {

            }
        } else { //if no tag default to 4 stories
            height *= 4;
        }

        return height;
    }

    /**
     * Transforms a list of Building OSMRelations to Building objects.
     * @param relations The OSMRelations to be Transformed to Buildings
     * @param ways The ways referenced by the outer and inner members of said relations.
     * @return A list of Buildings.
     */
    public static ArrayList<Building> TransformRelationsToBuildings(ArrayList<OSMRelation> relations, ArrayList<OSMWay> ways) {
        ArrayList<Building> buildings = new ArrayList<>();

        for (OSMRelation relation : relations) {
            HashMap<String, String> tags = relation.getTags();
            if(tags.containsKey("building")) {
                ArrayList<Vector<Double>> floorPoints = new ArrayList<>();
                ArrayList<Vector<Double>> roofPoints = new ArrayList<>();

                //inner coordinates are contained inside outer coordinates, and cannot be represented as a polygon the usual way.
                //This means they are represented as a list of polygons that should be part of the same building.
                ArrayList<ArrayList<Vector<Double>>> innerFloorPoints = new ArrayList<ArrayList<Vector<Double>>>();
                ArrayList<ArrayList<Vector<Double>>> innerRoofPoints = new ArrayList<ArrayList<Vector<Double>>>();

                for (OSMMember m : relation.getMembers()) {
                    // Members whose role is neither "outer" nor "inner" are ignored. The points of
                    // each outer member are added to floorPoints and roofPoints in member order.
                    if (m.getRole().equals("outer")) {
                        OSMWay w = getWayFromRef(ways, m.getref());
                        floorPoints.addAll(getPointsFromWay(w, objectsize));
                        double height = getBuildingHeight(tags);
                        roofPoints.addAll(getPointsFromWay(w, height));
                    } else if (m.getRole().equals("inner")) {
                        OSMWay w = getWayFromRef(ways, m.getref());

                        //inner rings reach slightly below the floor and above the roof of the outer ring
                        ArrayList<Vector<Double>> ifp = getPointsFromWay(w, -objectsize);
                        double height = getBuildingHeight(tags);
                        ArrayList<Vector<Double>> irp = getPointsFromWay(w, height+objectsize);
                        innerFloorPoints.add(ifp);
                        innerRoofPoints.add(irp);
                    }
                }
                Building b = new Building(floorPoints, roofPoints, innerFloorPoints, innerRoofPoints);
                buildings.add(b);
            }
        }
        return buildings;
    }

    /**
     * @param ways The list of ways from which the way should be found.
     * @param ref The reference of the way that should be found.
     * @return The way with the given reference if it is found in the array or an empty way if not.
     */
    public static OSMWay getWayFromRef(ArrayList<OSMWay>ways, long ref) {
        // This is a linear scan that returns the first way whose id matches. Each lookup therefore
        // costs O(ways).
        for (OSMWay w : ways) {
            if (w.getId() == ref) {
                return w;
            }
        }
        // A missing ref yields a way with id 0 and no nodes instead of null. getPointsFromWay then
        // returns an empty list, and the building is still created.
        return new OSMWay(0, new ArrayList<>());
    }

    /**
     * Returns a list of points from a way, scaled to the specified height;
     * @param way The way of which the node points should be transformed into render coordinates.
     * @param height The height at which points should be rendered. For height based on number of floors, multiply by objectsize.
     * @return The render coordinates of the way's nodes.
     */
    public static ArrayList<Vector<Double>> getPointsFromWay(OSMWay way, double height) {
        ArrayList<Vector<Double>> points = new ArrayList<>();
        for (OSMNode n : way.getNodes()) {
            Vector<Double> xyz = Geographics.getXYZ(n.getLat(), n.getLon(), sphereradius, height);
            points.add(xyz);
        }

        return points;
    }

    public static ArrayList<Street> TransformWaysToStreets (ArrayList<OSMWay> ways) {
        ArrayList<Street> streets = new ArrayList<Street>(); //The list that will be returned

        //Iterate over the Ways to check which ones are tagged as Streets.
        for(int i=0; i < ways.size(); i++) {
            HashMap<String, String> tags = ways.get(i).getTags();
            ArrayList<OSMNode> nodes = ways.get(i).getNodes();

            ArrayList<ArrayList<Vector<Double>>> points = new ArrayList<ArrayList<Vector<Double>>>();
            ArrayList<Vector<Double>> circlepoints = new ArrayList<Vector<Double>>();

            if (tags.containsKey("highway")) {
                double width = objectsize;
                String color="#DBDBDB";
                // Any highway value not listed, including residential, keeps width 0.001 and
                // colour #DBDBDB.
                switch (tags.get("highway")) {
                    case "motorway":
                        width = width*2.2;
                        color = "#FF4C4C";
                        break;
                    case "trunk":
                        width = width*2.0;
                        color = "#ffa500";
                        break;
                    case "primary":
                        width = width*1.7;
                        color = "#FFB732";
                        break;
                    case "secondary":
                        width = width*1.4;
                        color = "#FFFF66";
                        break;
                    case "tertiary":
                        width = width*1.2;
                        color = "#E5E5E5";
                        break;
                    default:
                        width = width*1.0;
                        break;
                }
                for(int j=0; j < nodes.size(); j++) {
                    OSMNode n = nodes.get(j);
                    // A way with n nodes gives n - 1 corner-point segments and n circle points,
                    // one for each node. A single-node way therefore gets no segments but still
                    // gets one circle point.
                    if(j+1 < nodes.size()) {
                        OSMNode n2 = nodes.get(j+1);
                        //Calculate position to display:
                        Vector<Double> xyz = Geographics.getXYZ(n.getLat(), n.getLon(), sphereradius, width);
                        Vector<Double> xyz2 = Geographics.getXYZ(n2.getLat(), n2.getLon(), sphereradius, width);

                        ArrayList<Vector<Double>> cornerpoints = Geographics.calcStreetPoints(xyz, xyz2, width);
                        points.add(cornerpoints);
                    }
                    Vector<Double> circlepoint = Geographics.getXYZ(n.getLat(), n.getLon(), sphereradius, width);
                    circlepoints.add(circlepoint);
                }

                Street street = new Street(points, circlepoints, color, width);
                streets.add(street);
            }
        }
        streets = SortStreetsByColor(streets);
        return streets;
    }

    public static ArrayList<Street> SortStreetsByColor (ArrayList<Street> streets) {
        // Collections.sort is stable and works in place, so streets with the same colour keep
        // their input order. The returned list is the same list that was passed in.
        Collections.sort(streets, new Comparator<Street>() {
            @Override
            public int compare(Street s1, Street s2) {
                // The case-insensitive compare groups colours regardless of letter case. The
                // case-sensitive tie-break then gives "#ffa500" and "#FFA500" a fixed relative
                // order.
                int res = String.CASE_INSENSITIVE_ORDER.compare(s1.getColor(), s2.getColor());
                if (res == 0) {
                    res = s1.getColor().compareTo(s2.getColor());
                }
                return res;
            }
        });

        return streets;
    }

    public static ArrayList<NaturalArea> SortNaturalAreasByColor (ArrayList<NaturalArea> naturalareas) {
        // This sorts in place with the same ordering as the street sort. Areas with the same
        // colour keep their input order.
        Collections.sort(naturalareas, new Comparator<NaturalArea>() {
            @Override
            public int compare(NaturalArea area1, NaturalArea area2) {
                int res = String.CASE_INSENSITIVE_ORDER.compare(area1.getColor(), area2.getColor());
                if (res == 0) {
                    res = area1.getColor().compareTo(area2.getColor());
                }
                return res;
            }
        });

        return naturalareas;
    }

    public static ArrayList<Tree> TransformNodesToTrees(ArrayList<OSMNode> nodes) {
        ArrayList<Tree> trees = new ArrayList<Tree>(); //The list that will be returned

        //Iterate over the Nodes to check which ones are tagged as trees.
        for(OSMNode node : nodes) {
            HashMap<String, String> tags = node.getTags();
            if (tags.containsKey("natural")) {
                if (tags.get("natural").equals("tree")) {
                    String leaf_type = "broadleaved";
                    if(tags.containsKey("leaf_type")) {
                        leaf_type = tags.get("leaf_type");
                    }
                    //Calculate position to display:
                    Vector<Double> xyz = Geographics.getXYZ(node.getLat(), node.getLon(), sphereradius, objectsize*1.5);
                    Vector<Double> leavesxyz = Geographics.getXYZ(node.getLat(), node.getLon(), sphereradius, objectsize*3.5);
                    Tree tree = new Tree(xyz, leavesxyz, leaf_type);
                    trees.add(tree);
                }
            }
        }

        return trees;
    }

    public static ArrayList<NaturalArea> TransformWaysToNaturalAreas(ArrayList<OSMWay> ways) {
        ArrayList<NaturalArea> NaturalAreas = new ArrayList<NaturalArea>(); //The list that will be returned

        //Iterate over the Ways to check which ones are tagged as natural or grass landuse.
        for(int i=0; i < ways.size(); i++) {
            HashMap<String, String> tags = ways.get(i).getTags();
            ArrayList<OSMNode> nodes = ways.get(i).getNodes();

            ArrayList<Vector<Double>> points = new ArrayList<Vector<Double>>();
            // A natural tag takes precedence over landuse, so a way tagged with both is drawn only
            // as a natural area.
            if (tags.containsKey("natural")) {
                // The base height is 0.0001. A natural value not listed keeps that height and the
                // colour #6fe300.
                double height = objectsize*0.1;
                String color = "#6fe300";
                switch (tags.get("natural")) {
                    case "beach":
                        height = height*1.4;
                        color = "#c2b280";
                        break;
                    case "sand":
                        height = height*1.5;
                        color = "#c2b280";
                        break;
                    case "wetland":
                        height = height*1.2;
                        color = "#0077be";
                        break;
                    case "water":
                        height = height*2.0;
                        color = "#0077be";
                        break;
                    case "glacier":
                        height = height*1.1;
                        color = "#ADD8E6";
                        break;
                    case "mud":
                        color = "#794c13";
                        height = height*1.3;
                        break;
                    case "scree":
                        color = "#BEBEBE";
                        height = height*1.7;
                        break;
                    case "shingle":
                        color = "#BEBEBE";
                        height = height*1.6;
                        break;
                    case "bare_rock":
                        color = "#BEBEBE";
                        height = height*1.8;
                        break;
                }
                for(int j=0; j < nodes.size(); j++) {
                    OSMNode n = nodes.get(j);
                    //Calculate position to display:
                    Vector<Double> xyz = Geographics.getXYZ(n.getLat(), n.getLon(), sphereradius, height);
                    points.add(xyz);
                }
                NaturalArea l = new NaturalArea(points, color);
                NaturalAreas.add(l);
            } else if (tags.containsKey("landuse")) {
                if (tags.get("landuse").equals("grass") || tags.get("landuse").equals("meadow")) {
                    for (int j = 0; j < nodes.size(); j++) {
                        OSMNode n = nodes.get(j);
                        //Calculate position to display:
                        Vector<Double> xyz = Geographics.getXYZ(n.getLat(), n.getLon(), sphereradius, objectsize * 0.07);
                        points.add(xyz);
                    }
                    String color = "#6fe300";
                    NaturalArea l = new NaturalArea(points, color);
                    NaturalAreas.add(l);
                }
            }
        }
        NaturalAreas = SortNaturalAreasByColor(NaturalAreas);
        return NaturalAreas;
    }

    public static ArrayList<Railway> TransformWaysToRailways(ArrayList<OSMWay> ways) {
        ArrayList<Railway> Railways = new ArrayList<Railway>(); //The list that will be returned

        //Iterate over the Ways to check which ones are tagged as railway.
        for(int i=0; i < ways.size(); i++) {
            HashMap<String, String> tags = ways.get(i).getTags();
            ArrayList<OSMNode> nodes = ways.get(i).getNodes();

            ArrayList<Vector<Double>> points = new ArrayList<Vector<Double>>();

            if (tags.containsKey("railway")) {
                for(int j=0; j < nodes.size(); j++) {
                    OSMNode n = nodes.get(j);
                    //Calculate position to display:
                    Vector<Double> xyz = Geographics.getXYZ(n.getLat(), n.getLon(), sphereradius, objectsize*0.12);
                    points.add(xyz);
                }
                Railway railway = new Railway(points, "#6fe300");
                Railways.add(railway);
            }
        }
        return Railways;
    }
}
