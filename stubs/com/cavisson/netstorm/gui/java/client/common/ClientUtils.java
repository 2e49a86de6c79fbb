/*
 * Stand-in for the maker's client utilities (not available): images come from the program's jar,
 * under /images/.
 */
package com.cavisson.netstorm.gui.java.client.common;

import java.net.URL;

import javax.swing.ImageIcon;

public class ClientUtils
{
  /** The image of that name from the program's jar, or null when there is none. */
  public static ImageIcon getImgIconFromJar(String name)
  {
    URL url = ClientUtils.class.getResource("/images/" + name);
    return url == null ? null : new ImageIcon(url);
  }
}
