/*
 * Checks that BaseTemplateMessage copies the id and classification from a MessageNotifyCenterInfo
 * and parses its messageXml. The XML yields URL-decoded data attributes for title, content, sub
 * content and type, and the icon's url and uid. It also yields the lists of image and sub content
 * image urls and the jump url taken from the action. Invalid XML, either unclosed or declaring a
 * DOCTYPE entity, leaves every parsed field unset and the image list empty, while the copied id
 * remains. Empty url elements are skipped without stopping the parsing of later elements.
 */
package com.garvato.core.messagenotifycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvato.core.messagenotifycenter.templetmessage.BaseTemplateMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J35: the message centre's template messages parse the message XML. */
@RunWith(RobolectricTestRunner.class)
public class TemplateMessageTest {

    /**
     * The tests expect msgClassify to come from reserve1 ("system"), not from classifyId.
     * messageId must stay 77 even when parsing fails.
     */
    private static MessageNotifyCenterInfo info(String xml) {
        MessageNotifyCenterInfo info = new MessageNotifyCenterInfo();
        info.messageId = 77;
        info.classifyId = 3;
        info.reserve1 = "system";
        info.messageXml = xml;
        return info;
    }

    @Test
    public void parsesTitleContentIconImagesAndJumpUrl() {
        String xml = "<root><message>"
                + "<messageTitle data=\"Hello%20there\"/>"
                + "<messageContent data=\"Your%20order%20%231%20shipped\"/>"
                + "<messageIcon url=\"http%3A%2F%2Fimg.example.com%2Fa.png\" uid=\"42\"/>"
                + "<messageImage>\n  <url>http://img.example.com/1.png</url>\n  <url>http://img.example.com/2.png</url>\n</messageImage>"
                + "<messageSubContent data=\"sub\"><img><url>http://img.example.com/s.png</url></img></messageSubContent>"
                + "<messageAction data=\"app%3A%2F%2Fjump%3Furl%3Dhttps%3A%2F%2Fshop.example.com%2Fo%3Fid%3D1\"/>"
                + "<messageType data=\"2\"/>"
                + "</message></root>";
        BaseTemplateMessage msg = new BaseTemplateMessage(info(xml));

        assertEquals(77, msg.messageId);
        assertEquals("system", msg.msgClassify);
        assertEquals("Hello there", msg.messageTitle);
        assertEquals("Your order #1 shipped", msg.messageContent);
        assertEquals("http://img.example.com/a.png", msg.iconUrl);
        assertEquals("42", msg.iconUid);
        assertEquals(List.of("http://img.example.com/1.png", "http://img.example.com/2.png"), msg.messageImage);
        assertEquals("sub", msg.messageSubContent);
        assertEquals(List.of("http://img.example.com/s.png"), msg.messageSubContentImage);
        assertEquals("https://shop.example.com/o?id=1", msg.jumpUrl);
        assertEquals("2", msg.messageType);
    }

    @Test
    public void invalidXmlLeavesTheParsedFieldsUnset() {
        // The first entry is cut off before its closing tags. The second declares an entity, and
        // the title stays null instead of becoming "x".
        String[] invalid = {
                "<root><message><messageTitle data=\"a\"/>",
                "<!DOCTYPE r [<!ENTITY e \"x\">]><root><message><messageTitle data=\"&e;\"/></message></root>",
        };
        for (String xml : invalid) {
            BaseTemplateMessage msg = new BaseTemplateMessage(info(xml));
            assertEquals(77, msg.messageId);
            assertNull(msg.messageTitle);
            assertTrue(msg.messageImage.isEmpty());
            assertNull(msg.jumpUrl);
        }
    }

    @Test
    public void emptyImageUrlsAreSkippedAndTheLaterFieldsStillParse() {
        // The sub content with an empty url comes first, so the action, images and type after it
        // prove that parsing continues past that url.
        String xml = "<root><message>"
                + "<messageSubContent data=\"sub\"><img><url/></img></messageSubContent>"
                + "<messageAction data=\"app%3A%2F%2Fjump%3Furl%3Dhttps%3A%2F%2Fshop.example.com%2Fo\"/>"
                + "<messageImage><url/><url>http://img.example.com/1.png</url></messageImage>"
                + "<messageType data=\"2\"/>"
                + "</message></root>";
        BaseTemplateMessage msg = new BaseTemplateMessage(info(xml));
        assertTrue(msg.messageSubContentImage.isEmpty());
        assertEquals("https://shop.example.com/o", msg.jumpUrl);
        assertEquals(List.of("http://img.example.com/1.png"), msg.messageImage);
        assertEquals("2", msg.messageType);
    }
}
