/*
 * Checks attribute text, each with a leading space, and element tags; quotes, "<" and "&" are
 * escaped while ">" is kept, and a null string is written as "null".
 */
package com.valvolia.util.basics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class XmlUtilitiesTest {

  @Test
  public void tagsAttributesAndElements() {
    assertEquals("<row id=\"3\" name=\"null\" on=\"true\">",
        "<row" + XmlUtilities.attribute("id", 3) + XmlUtilities.attribute("name", (String) null)
        + XmlUtilities.attribute("on", true) + ">");
    assertEquals("<a><b /></a>", XmlUtilities.element("a", XmlUtilities.openClose("b")));
    assertEquals(" t=\"a &quot;b&quot; &lt;c> &amp; d\"", XmlUtilities.attribute("t", "a \"b\" <c> & d"));
  }
}
