/*
 * Builds an in-memory model of OSM XML as a SAX parser streams it. Each node start creates a node
 * keyed by id, and each way and relation is appended to a list. Child nd, tag and member elements
 * attach to whichever of those was opened last. The collections and the camera node are static, so
 * every handler instance writes into the same storage, and entries from earlier parses stay unless
 * cleared elsewhere. A way can only look up nodes that were read before it, so nodes must come
 * before the ways that reference them.
 */
package saxhandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import quatavio.OSMElement;
import quatavio.OSMMember;
import quatavio.OSMNode;
import quatavio.OSMRelation;
import quatavio.OSMWay;

public class OSMContentHandler extends DefaultHandler
{
    public int elementcount;
    public static HashMap<Long, OSMNode> nodes = new HashMap<>();
    public static ArrayList<OSMWay> ways = new ArrayList<>();
    public static ArrayList<OSMRelation> relations = new ArrayList<>();
    /**
     * The first node parsed while the node map is still empty; later nodes leave it unchanged.
     */
    public static OSMNode cameraNode;
    /**
     * Most recently started node, way or relation; nd, tag and member elements attach to it, and
     * nothing resets it when an element ends.
     */
    OSMElement lastElement;

    @Override
    public void startDocument()
    {
        System.out.println("Beginning to parse document ...");
    }

    @Override
    public void endDocument()
    {
        System.out.println("... parsing finished.");
    }

    @Override
    public void startElement(String nameSpaceURI, String localName, String qName, Attributes atts)
    {
        // Counts every start tag, whatever its name, including those the branches below ignore.
        elementcount++;
        if (localName.equals("node"))
        {
            long nodeid = Long.parseLong(atts.getValue("id"));
            double nodelat = Double.parseDouble(atts.getValue("lat"));
            double nodelon = Double.parseDouble(atts.getValue("lon"));

            OSMNode node = new OSMNode(nodeid, nodelat, nodelon);
            if(nodes.isEmpty()) cameraNode=node;
            nodes.put(nodeid, node);

            lastElement = node;
        }
        else if (localName.equals("way"))
        {
            long wayid = Long.parseLong(atts.getValue("id"));
            OSMWay way = new OSMWay(wayid, new ArrayList<OSMNode>());
            ways.add(way);
            lastElement = way;
        }
        else if (localName.equals("nd"))
        {
            long ndref = Long.parseLong(atts.getValue("ref"));
            if (lastElement != null)
            {
                // The cast relies on nd appearing inside a way, so that lastElement holds the way
                // created at that way's start.
                OSMWay way = (OSMWay) lastElement;
                way.addNode(nodes.get(ndref));
            }
        }
        else if (localName.equals("tag"))
        {
            if (lastElement != null)
            {
                lastElement.putTag(atts.getValue("k"), atts.getValue("v"));
            }
        }
        else if (localName.equals("relation"))
        {
            OSMRelation relation = new OSMRelation(new ArrayList<OSMMember>());
            relations.add(relation);
            lastElement = relation;
        }
        else if (localName.equals("member"))
        {
            OSMRelation lastRelation = (OSMRelation) lastElement;
            Long ref = Long.parseLong(atts.getValue("ref"));
            String role = atts.getValue("role");
            String type = atts.getValue("type");
            OSMMember member = new OSMMember(ref, type, role);
            lastRelation.addMember(member);
        }
    }

    @Override
    public void endElement(String nameSpaceURI, String localName, String qName)
    {

    }

    @Override
    public void characters(char[] ch, int start, int length)
    {

    }

    /**
     * Prints the way count, then the node and tag counts of each way. It reads the static list, so
     * it covers all ways parsed so far.
     */
    public void printContents()
    {
        System.out.println("Number of ways:");
        System.out.println(ways.size());
        for (int i = 0; i < ways.size(); i++)
        {
            System.out.println("Number of nodes:");
            System.out.println(ways.get(i).getNodes().size());
            System.out.println("Number of tags:");
            System.out.println(ways.get(i).getTags().size());
        }
    }
}
