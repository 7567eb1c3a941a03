/*
 * Prints summary counts of the parsed OSM data and of the scene objects built from it, along with
 * estimated totals of rendered primitives. It also formats a run's elapsed time.
 */
package tools;

import java.util.ArrayList;
import java.util.Vector;

import objects.Building;
import objects.NaturalArea;
import objects.Railway;
import objects.Street;
import objects.Tree;

import quatavio.OSMNode;
import quatavio.OSMRelation;
import quatavio.OSMWay;

public class Statistics {

    public static void printStats(ArrayList<OSMNode> nodes, ArrayList<OSMWay> ways, ArrayList<OSMRelation> relations, ArrayList<Building> buildings, ArrayList<Street> streets, ArrayList<NaturalArea> naturalAreas, ArrayList<Tree> trees, ArrayList<Railway> railways){
        int shapecount = 0;
        int boxcount =  0;
        int spherecount = 0;
        int circlecount = 0;
        int linescount = 0;


        for(Building b : buildings){
            // Each building counts its roof points plus two shapes, plus one shape per point of
            // each inner floor ring. For example, 4 roof points and one inner ring of 3 give 9.
            shapecount = shapecount + b.getRoofPoints().size() + 2;
            for(ArrayList<Vector<Double>> d : b.getInnerFloorPoints()){
                shapecount = shapecount + d.size();
            }
        }

        for(Tree t : trees){
            // Only the type broadleaved counts as a sphere; every other type counts as a box.
            if(t.getType().equals("broadleaved")){
                spherecount++;
            } else{
                boxcount++;
            }
        }

        for(Street s : streets){
            // A street with n entries counts n-1 shapes, one between each consecutive pair, and n
            // circles.
            shapecount = shapecount + s.getPoints().size()-1;
            circlecount = circlecount + s.getPoints().size();
        }

        for (Railway r : railways) {
            // A railway with n points counts n-1 line segments.
            linescount = linescount + r.getPoints().size() - 1;
        }

        // Each natural area adds one shape.
        shapecount = shapecount+naturalAreas.size();

        System.out.println("Statistics:");
        System.out.println("Nodes Count: " + nodes.size());
        System.out.println("Ways Count: " + ways.size());
        System.out.println("Relations Count: " + relations.size());
        System.out.println();
        System.out.println("Buildings Count: " + buildings.size());
        System.out.println("Streets Count: " + streets.size());
        System.out.println("NaturalArea Count: " + naturalAreas.size());
        System.out.println("Trees Count: " + trees.size());
        System.out.println("Railways Count: " + railways.size());
        System.out.println();
        System.out.println("Shapes Count: " + shapecount);
        System.out.println("A-Box Count: " + boxcount);
        System.out.println("A-Sphere Count: " + spherecount);
        System.out.println("Circle Count: " + circlecount);
        System.out.println("Lines Cound: " + linescount);
    }

    /**
     * Expects millisecond timestamps. For example, 125430 ms prints 2:5:430, because the fields
     * are not zero-padded and minutes never roll into hours.
     */
    public static void printExecutionTime(long begintimestamp, long endtimestamp){
        long difference = endtimestamp - begintimestamp;

        long milliseconds = (difference) % 1000;
        long seconds = (difference / 1000) % 60;
        long minutes = (difference / 1000) / 60;

        System.out.println("Execution time:");
        System.out.println(minutes+":"+seconds+":"+milliseconds);
    }
}
