// Stand-in for WiEngine's Box2D binding (com.wiyun.engine.box2d): reads PhysicsEditor "box2d generic" plists from the app's assets and builds bodies from them; hands on to JBox2D.
package com.wiyun.engine.box2d;

import com.wiyun.engine.box2d.dynamics.Body;
import com.wiyun.engine.nodes.Director;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.FixtureDef;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/** Vertices and circle positions are pixels from the body origin; bodies are made at the world origin. */
public class PELoader {
	private final Map<String, Object> plist;

	private PELoader(Map<String, Object> plist) { this.plist = plist; }

	public static PELoader make(String plist, boolean b) {
		try (InputStream in = Director.getInstance().getContext().getAssets().open(plist)) {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			return new PELoader(map(read(children(root).get(0))));
		} catch (Exception e) {
			throw new RuntimeException(plist, e);
		}
	}

	public float getMeterPixels() { return num(map(plist.get("metadata")).get("ptm_ratio")); }

	public Body createBodyByName(Box2D box2d, String name) {
		float ptm = getMeterPixels();
		org.jbox2d.dynamics.Body body = box2d.getWorld().jb.createBody(new org.jbox2d.dynamics.BodyDef());
		for (Object o : (List<?>) map(map(plist.get("bodies")).get(name)).get("fixtures")) {
			Map<String, Object> f = map(o);
			FixtureDef fd = new FixtureDef();
			fd.density = num(f.get("density"));
			fd.friction = num(f.get("friction"));
			fd.restitution = num(f.get("restitution"));
			fd.filter.categoryBits = (int) num(f.get("filter_categoryBits"));
			fd.filter.maskBits = (int) num(f.get("filter_maskBits"));
			fd.isSensor = Boolean.TRUE.equals(f.get("isSensor"));
			if ("CIRCLE".equals(f.get("fixture_type"))) {
				Map<String, Object> c = map(f.get("circle"));
				CircleShape s = new CircleShape();
				s.m_radius = num(c.get("radius")) / ptm;
				s.m_p.set(point(c.get("position"), ptm));
				fd.shape = s;
				body.createFixture(fd);
			} else {
				for (Object p : (List<?>) f.get("polygons")) {
					List<?> l = (List<?>) p;
					Vec2[] v = new Vec2[l.size()];
					for (int i = 0; i < v.length; i++) v[i] = point(l.get(i), ptm);
					PolygonShape s = new PolygonShape();
					s.set(v, v.length);
					fd.shape = s;
					body.createFixture(fd);
				}
			}
		}
		return new Body(body);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

	private static float num(Object o) { return Float.parseFloat((String) o); }

	private static Vec2 point(Object o, float ptm) {
		String[] xy = ((String) o).replaceAll("[{} ]", "").split(",");
		return new Vec2(Float.parseFloat(xy[0]) / ptm, Float.parseFloat(xy[1]) / ptm);
	}

	private static List<Element> children(Element e) {
		List<Element> l = new ArrayList<>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) l.add((Element) n);
		}
		return l;
	}

	/** dict to Map, array to List, true/false to Boolean, anything else to its trimmed text. */
	private static Object read(Element e) {
		switch (e.getTagName()) {
		case "dict":
			Map<String, Object> m = new HashMap<>();
			List<Element> kids = children(e);
			for (int i = 0; i + 1 < kids.size(); i += 2) m.put(kids.get(i).getTextContent(), read(kids.get(i + 1)));
			return m;
		case "array":
			List<Object> l = new ArrayList<>();
			for (Element c : children(e)) l.add(read(c));
			return l;
		case "true":
			return Boolean.TRUE;
		case "false":
			return Boolean.FALSE;
		default:
			return e.getTextContent().trim();
		}
	}
}
