/*
 * Reads sprite positions and action values from XML assets picked by the base screen size. A
 * static initializer parses a base file and a language-specific file once, when the class is first
 * used. The two lookup methods search the language tree first and fall back to the base tree. Both
 * lower-case every name and take the first matching descendant at each level. An entry only partly
 * present in the language file still falls through to the base file.
 */
package com.ralbetec.jalnoren.base.util;

import com.ralbetec.jalnoren.base.Const;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class PostionUtil {
	/**
	 * Root of the base file. It stays null if the asset is absent or an error occurs first.
	 */
	public static Element root = null;
	/**
	 * Root of the language file. It is null when no such asset exists.
	 */
	public static Element root_lang = null;
	static {
		DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
		DocumentBuilder dombuilder = null;
		try {
			dombuilder = domfac.newDocumentBuilder();
			// For example, a base size of 1280 and 768 gives "1280_768", so the files read are
			// 1280_768/position.xml and 1280_768_<language>/position.xml.
			String pix = Const.BASE_WIDTH + "_" + Const.BASE_HEIGHT;
			InputStream is = AssetsUtil.openAssetPostion(pix + "/position.xml");
			// A missing asset just leaves root null, and the language file is still tried.
			if (is != null) {
				try {
					Document dom = dombuilder.parse(is);
					root = dom.getDocumentElement();
				} finally {
					// Closing in finally releases the stream even when parse throws.
					is.close();
				}
			}
			
			InputStream is_lang = AssetsUtil.openAssetPostion(pix+ "_"+ LanguageUtil.getLanguage()+"/position.xml");
			if (is_lang != null) {
				try {
					Document dom_lang = dombuilder.parse(is_lang);
					root_lang = dom_lang.getDocumentElement();
				} finally {
					is_lang.close();
				}
			}
			
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Walks layer, then sprite, then key, each matched as any descendant. It parses the key
	 * element's first child text as a float. For example, sprite_pos("BoxLayer3","Car","X") on
	 * <boxlayer3><car><x>120</x></car></boxlayer3> gives 120.0. The text must parse as a float, or
	 * parseFloat throws.
	 */
	public static float sprite_pos(String layerName,String spriteKey,String key){
		if(root_lang!=null){
			NodeList items = root_lang.getElementsByTagName(layerName.toLowerCase());
			if (items != null && items.getLength() > 0) {
				Element layer= (Element)items.item(0);
				if (layer != null) {
					NodeList items2 = layer.getElementsByTagName(spriteKey.toLowerCase());
					if (items2 != null && items2.getLength() > 0) {
						Element sprite=(Element)items2.item(0);
						NodeList items3=sprite.getElementsByTagName(key.toLowerCase());
						if(items3!=null&&items3.getLength()>0){
							Element ret=(Element)items3.item(0);
							if(ret!=null){
								return Float.parseFloat(ret.getFirstChild().getNodeValue());
							}
						}
					}
				}	
			}
		}
		
		// Reached when the language tree is absent or lacks any level of the path.
		if(root!=null){
			NodeList items = root.getElementsByTagName(layerName.toLowerCase());
			if (items != null && items.getLength() > 0) {
				Element layer= (Element)items.item(0);
				if (layer != null) {
					NodeList items2 = layer.getElementsByTagName(spriteKey.toLowerCase());
					if (items2 != null && items2.getLength() > 0) {
						Element sprite=(Element)items2.item(0);
						NodeList items3=sprite.getElementsByTagName(key.toLowerCase());
						if(items3!=null&&items3.getLength()>0){
							Element ret=(Element)items3.item(0);
							if(ret!=null){
								return Float.parseFloat(ret.getFirstChild().getNodeValue());
							}
						}
					}
				}	
			}
		}
		// 0 is returned when neither tree has the entry, so it cannot be told apart from a stored
		// 0.
		return 0;
	}


	/**
	 * Returns the float values of every element child of the action element, in document order.
	 * For example, <move><a>1</a><b>2.5</b></move> gives [1.0, 2.5]. An action element with no
	 * element children returns an empty list, not null, and no fallback happens.
	 */
	public static List<Float> sprite_action(String layerName, String spriteKey,
			String action) {
		if(root_lang!=null){
			NodeList items = root_lang.getElementsByTagName(layerName.toLowerCase());
			if (items != null && items.getLength() > 0) {
				Element layer= (Element)items.item(0);
				if (layer != null) {
					NodeList items2 = layer.getElementsByTagName(spriteKey.toLowerCase());
					if (items2 != null && items2.getLength() > 0) {
						Element sprite=(Element)items2.item(0);
						NodeList items3=sprite.getElementsByTagName(action.toLowerCase());
						if(items3!=null&&items3.getLength()>0){
							Element actions=(Element) items3.item(0);
							
							NodeList items4=actions.getChildNodes();
							List<Float> list=new ArrayList<Float>();
							for (int i = 0; i < items4.getLength(); i++) {
								Node node=items4.item(i);
								// The instanceof check skips whitespace text and other non-element
								// nodes between the value elements.
								if(node instanceof Element){
									Element ret=(Element)node;
									list.add(Float.parseFloat(ret.getFirstChild().getNodeValue()));
								}
							}
							return list;
						}
					}
				}	
			}
		}
		
		// Base-file fallback, used only when the language tree does not reach the action element.
		if(root!=null){
			NodeList items = root.getElementsByTagName(layerName.toLowerCase());
			if (items != null && items.getLength() > 0) {
				Element layer= (Element)items.item(0);
				if (layer != null) {
					NodeList items2 = layer.getElementsByTagName(spriteKey.toLowerCase());
					if (items2 != null && items2.getLength() > 0) {
						Element sprite=(Element)items2.item(0);
						NodeList items3=sprite.getElementsByTagName(action.toLowerCase());
						if(items3!=null&&items3.getLength()>0){
							Element actions=(Element) items3.item(0);
							
							NodeList items4=actions.getChildNodes();
							List<Float> list=new ArrayList<Float>();
							for (int i = 0; i < items4.getLength(); i++) {
								Node node=items4.item(i);
								if(node instanceof Element){
									Element ret=(Element)node;
									list.add(Float.parseFloat(ret.getFirstChild().getNodeValue()));
								}
							}
							
							return list;
						}
					}
				}	
			}
		}
		// When neither tree has the action, it shows a toast naming the layer, sprite and action
		// and returns null, so callers must handle null.
		LogUtil.showLog("xml文件中没找到"+layerName+"下的"+spriteKey+" "+action);
		return null;
	}
	}
