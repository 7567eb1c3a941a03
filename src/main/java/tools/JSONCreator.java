/*
 * Turns the program's geometric objects, settings and camera position into org.json arrays and
 * objects, with one static method per kind. Each method walks its input list in order and emits
 * one entry per object. Point lists are copied element by element, so nested rings and segments
 * keep their grouping. The camera method is the only one that computes coordinates, and it hands
 * the sphere projection to Geographics.
 */
package tools;

import java.util.ArrayList;
import java.util.Vector;

import objects.Building;
import objects.NaturalArea;
import objects.Railway;
import objects.Street;
import objects.Tree;

import org.json.JSONArray;
import org.json.JSONObject;

import quatavio.OSMNode;

public class JSONCreator {
    /**
     * Produces one object per building with four keys. Floor and roof points are flat arrays,
     * while inner floor and inner roof points are arrays of arrays, with one inner array per ring
     * the building returns.
     */
    public static JSONArray createJSONBuildings(ArrayList<Building> buildings) {
        JSONArray jsbuildings = new JSONArray();
        for (Building building : buildings) {

            JSONObject pointsob = new JSONObject();

            JSONArray floorPoints = new JSONArray();
            JSONArray roofPoints = new JSONArray();
            JSONArray innerFloorPoints = new JSONArray();
            JSONArray innerRoofPoints = new JSONArray();

            for (Vector<Double> v : building.getFloorPoints()) {
                floorPoints.put(v);
            }
            for (Vector<Double> v : building.getRoofPoints()) {
                roofPoints.put(v);
            }
            for (ArrayList<Vector<Double>> v : building.getInnerFloorPoints()) {
                JSONArray iFloorPoints = new JSONArray();
                for (Vector<Double> d : v) {
                    iFloorPoints.put(d);
                }
                innerFloorPoints.put(iFloorPoints);
            }
            for (ArrayList<Vector<Double>> v : building.getInnerRoofPoints()) {
                JSONArray iRoofPoints = new JSONArray();
                for (Vector<Double> d : v) {
                    iRoofPoints.put(d);
                }
                innerRoofPoints.put(iRoofPoints);
            }

            pointsob.put("floorPoints", floorPoints);
            pointsob.put("roofPoints", roofPoints);
            pointsob.put("innerFloorPoints", innerFloorPoints);
            pointsob.put("innerRoofPoints", innerRoofPoints);
            jsbuildings.put(pointsob);

        }
        return jsbuildings;
    }

    /**
     * Each street becomes an object whose streetpoints is an array of point arrays, one per entry
     * of getPoints. It also holds circlepoints as a flat array, plus color and width copied as
     * returned.
     */
    public static JSONArray createJSONStreets(ArrayList<Street> streets){
        JSONArray jsstreets = new JSONArray();
        for(Street s : streets){
            JSONObject street = new JSONObject();
            JSONArray streetpoints = new JSONArray();
            for(ArrayList<Vector<Double>> points : s.getPoints()){
                JSONArray midstreet = new JSONArray();
                for(Vector<Double> point : points){
                    midstreet.put(point);
                }
                streetpoints.put(midstreet);
            }
            JSONArray circlepoints = new JSONArray();
            for(Vector<Double> point : s.getCirclePoints()){
                circlepoints.put(point);
            }

            street.put("streetpoints", streetpoints);
            street.put("circlepoints", circlepoints);
            street.put("color", s.getColor());
            street.put("width", s.getWidth());
            jsstreets.put(street);
        }
        return jsstreets;
    }

    /**
     * Each natural area becomes an object holding its flat point array and its color.
     */
    public static JSONArray createJSONNaturalAreas(ArrayList<NaturalArea> naturalareas){
        JSONArray jsnaturalarea = new JSONArray();
        for(NaturalArea naturalarea : naturalareas){
            JSONObject naturalAreaObject = new JSONObject();
            JSONArray naturalAreaPoints = new JSONArray();
            for(Vector<Double> v : naturalarea.getPoints()){
                naturalAreaPoints.put(v);
            }
            naturalAreaObject.put("naturalareapoints", naturalAreaPoints);
            naturalAreaObject.put("color", naturalarea.getColor());

            jsnaturalarea.put(naturalAreaObject);
        }
        return jsnaturalarea;
    }

    /**
     * Tree entries carry the type under leaf_type, and the trunk and leaves values as the tree
     * returns them, with no further conversion.
     */
    public static JSONArray createJSONTrees(ArrayList<Tree> trees){
        JSONArray jstrees = new JSONArray();
        for (Tree tree : trees){
            JSONObject json = new JSONObject();
            json.put("leaf_type", tree.getType());
            json.put("trunkPoints", tree.getTrunkPoint());
            json.put("leavesPoints", tree.getLeavesPoint());
            jstrees.put(json);
        }
        return jstrees;
    }

    /**
     * Bundles the viewer settings into one object under lowercase keys; for example,
     * cameraDistance is written under cameradistance.
     */
    public static JSONObject createJSONSettings(boolean wireframe, String cameracontrol, double cameraSpeed, double cameraDistance) {
        JSONObject jssettings = new JSONObject();
        jssettings.put("wireframe", wireframe);
        jssettings.put("cameradistance", cameraDistance);
        jssettings.put("cameraspeed", cameraSpeed);
        jssettings.put("cameracontrol", cameracontrol);
        return jssettings;
    }

    /**
     * Places the camera 0.5 units beyond the sphere radius, above the node's latitude and
     * longitude, and also passes the raw coordinates along.
     */
    public static JSONObject createJSONCamera(OSMNode node){
        Vector<Double> cameraPoint = Geographics.getXYZ(node.getLat(), node.getLon(), Transformer.sphereradius, 0.5);
        JSONObject cameraobject = new JSONObject();
        cameraobject.put("camerapoint", cameraPoint);
        cameraobject.put("cameralat", node.getLat());
        cameraobject.put("cameralon", node.getLon());
        return cameraobject;
    }

    /**
     * Unlike the other methods, each railway is written as a bare point array with no wrapping
     * object or extra attributes.
     */
    public static JSONArray createJSONRailways(ArrayList<Railway> railways){
        JSONArray jsrailways = new JSONArray();
        for (Railway r : railways) {
            JSONArray railway = new JSONArray();
            for(Vector<Double> point : r.getPoints()){
                railway.put(point);
            }
            jsrailways.put(railway);
        }
        return jsrailways;
    }




}
