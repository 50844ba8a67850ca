/*
 * Turns a stored notification record into a system or interactive message object. init copies the
 * record's columns, xmlParseMessage reads titles, content, images, actions and icon data from the
 * record's XML, and parseUrl then takes a jump URL from the action string that the XML step filled
 * in. The base class constructor runs these three steps in that order, so the image lists created
 * in init exist before parsing appends to them. Two helpers search the DOM: one returns a single
 * attribute value, the other collects child element text into a list. Parsed strings are
 * URL-decoded as UTF-8.
 */
package com.garvato.core.messagenotifycenter.templetmessage;

import com.yy.mobile.richtext.XmlFilter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.core.messagenotifycenter.MessageNotifyCenterInfo;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * @description: 系统消息和互动消息的父类消息
 */
public class BaseTemplateMessage extends TemplateMessage {
    /**
     * 系统消息
     */
    public static final int MESSAGE_CENTER_SYSNOTIFY = 0;
    /**
     * 互动消息
     */
    public static final int MESSAGE_CENTER_INTERACTIVE = 1;

    /**
     * Log tag used by every MLog call in this class.
     */
    private static final String TAG = "BaseTemplateMessage";
    //系统消息和互动消息的数据表对应的属性
    //是否合并标识
    public int isMerge;
    //合并标题
    public String mergeTitle;
    //消息ID
    public long messageId;
    //分类ID
    public long classifyId;
    //模板ID
    public int templateId;
    // 业务线ID
    public int businessId;
    //分类名字
    public String msgClassify;
    //消息阅读状态
    public int messageStatus;
    //消息时间
    public long messageTime;
    //消息名
    public String messageName;
    //消息标题
    public String messageTitle;
    //消息内容
    public String messageContent;
    //消息源内容
    public String messageSrcContent;
    //消息源Id
    public String messageSrcId;
    //系统消息和互动消息子内容
    public String messageSubContent;
    //消息图片
    public ArrayList<String> messageImage;
    //系统消息和互动消息子内容图片
    public ArrayList<String> messageSubContentImage;
    //消息跳转Json
    public String messageAction;
    //消息跳转详情Json
    public String messageDetailAction;
    /**
     * Copied from the record's title column in init, separate from messageTitle, which comes from
     * the XML.
     */
    public String title;
    // 头像信息
    public String iconUrl;
    /**
     * Both set from attributes of a messageIcon element under message, URL-decoded; they stay null
     * when absent.
     */
    public String iconAction;
    public String iconUid;

    /**
     * Read from the data attribute of a messageType element under message.
     */
    public String messageType;
    //统计的 id
    public String messageReportId;
    // 消息面板强弹标识
    public String messageBiz;
    //跳转 URL
    public String jumpUrl;

    /**
     * The fields declare no initializers, so values written by init and the parse steps during the
     * super constructor are not reset when this constructor continues; giving such a field an
     * initializer would overwrite the parsed value.
     */
    public BaseTemplateMessage(MessageNotifyCenterInfo info) {
        super(info);
    }

    /**
     * Maps generic record columns onto named fields, reserve1 to msgClassify and reserve2 to
     * messageName. The two lists are created here because xmlParseMessage only appends to them.
     */
    @Override
    public void init(MessageNotifyCenterInfo info) {
        messageId = info.messageId;
        classifyId = info.classifyId;
        templateId = info.templateId;
        businessId = info.businessId;
        messageStatus = info.messageStatus;
        messageTime = info.messageTime;
        isMerge = info.ismerger;
        mergeTitle = info.mergertext;
        title = info.title;
        msgClassify = info.reserve1;
        messageName = info.reserve2;
        messageImage = new ArrayList<>();
        messageSubContentImage = new ArrayList<>();
    }

    @Override
    public void parseUrl() {
        try {
            MLog.info(TAG, "parseUrl messageAction = " + messageAction);
            // When no action was parsed, or it is empty, jumpUrl stays null.
            if (!FP.empty(messageAction)) {
                String value = URLDecoder.decode(messageAction, "UTF-8");
                int start = value.indexOf("http");
                jumpUrl = value.substring(start);
                MLog.info(TAG, "parseUrl jumpUrl = " + jumpUrl);
            }
        } catch (Exception e) {
            MLog.error(TAG, "parseUrl error msg: " + e);
        }
    }

    @Override
    public void xmlParseMessage(String xmlStr) {
        MLog.info(TAG, "xmlParseMessage message = " + xmlStr);

        // Input rejected by XmlFilter.checkValid leaves every XML-derived field untouched.
        if (!XmlFilter.checkValid(xmlStr)) {
            return;
        }

        try {
            //替换掉 \u2029  避免将xml进行urlDecoder时 导致xml的解析异常
            xmlStr = xmlStr.replaceFirst("\\u2029", "");

            //如果xml不符合规定XmlFilter.parserXml会返回空，需处理null的情况
            Document document = XmlFilter.parserXml(xmlStr);
            if (document == null) {
                MLog.info(TAG, "xmlParseMessage Throwable fixedMsg = " + xmlStr);
                return;
            }

            Element rootNode = document.getDocumentElement();
            if (rootNode == null) return;

            //解析Title名字
            String value = nodeListParse(rootNode, "messageTitle", "data", "message");
            // Each text field follows one pattern: only a non-empty attribute is used, and if
            // decoding fails, for example on a malformed percent escape, the raw value is kept so
            // the remaining fields are still parsed.
            if (!FP.empty(value)) {
                try {
                    messageTitle = URLDecoder.decode(value, "utf-8");
                } catch (Exception e) {
                    MLog.error(TAG, e);
                    messageTitle = value;
                }
            }
            //解析消息Content
            value = nodeListParse(rootNode, "messageContent", "data", "message");
            if (!FP.empty(value)) {
                try {
                    messageContent = URLDecoder.decode(value, "utf-8");
                } catch (Exception e) {
                    MLog.error(TAG, e);
                    messageContent = value;
                }
            }
            //解析消息源Content
            value = nodeListParse(rootNode, "messageSrcContent", "data", "message");
            if (!FP.empty(value)) {
                try {
                    messageSrcContent = URLDecoder.decode(value, "utf-8");
                } catch (Exception e) {
                    MLog.error(TAG, e);
                    messageSrcContent = value;
                }
            }
            //解析消息源id
            value = nodeListParse(rootNode, "messageSrcId", "data", "message");
            if (!FP.empty(value)) {
                // This decode has no local fallback, so a decoding failure jumps to the outer
                // catch and every field after this point stays unset.
                messageSrcId = java.net.URLDecoder.decode(value, "utf-8");
            }
            //解析互动消息子内容
            value = nodeListParse(rootNode, "messageSubContent", "data", "message");
            if (!FP.empty(value)) {
                try {
                    messageSubContent = URLDecoder.decode(value, "utf-8");
                } catch (Exception e) {
                    MLog.error(TAG, e);
                    messageSubContent = value;
                }
            }
            //解析互动消息子内容图片
            List<String> imgList = nodeListParseList(rootNode, "img", "url", "messageSubContent");
            if (!FP.empty(imgList)) {
                messageSubContentImage.addAll(imgList);
            }
            //解析跳转Json
            value = nodeListParse(rootNode, "messageAction", "data", "message");
            // Assigned even when null, replacing any earlier value; parseUrl reads this field
            // after parsing.
            messageAction = value;
            //解析跳转详情Json
            value = nodeListParse(rootNode, "messageDetailAction", "data", "message");
            messageDetailAction = value;
            //解析消息图片
            List<String> image = nodeListParseList(rootNode, "messageImage", "url", "message");
            if (!FP.empty(image)) {
                messageImage.addAll(image);
            }
            //解析头像信息
            value = nodeListParse(rootNode, "messageIcon", "url", "message");
            if (!FP.empty(value)) {
                iconUrl = java.net.URLDecoder.decode(value, "utf-8");
            }
            value = nodeListParse(rootNode, "messageIcon", "action", "message");
            if (!FP.empty(value)) {
                iconAction = java.net.URLDecoder.decode(value, "utf-8");
            }
            value = nodeListParse(rootNode, "messageIcon", "uid", "message");
            if (!FP.empty(value)) {
                iconUid = java.net.URLDecoder.decode(value, "utf-8");
            }
            value = nodeListParse(rootNode, "messageType", "data", "message");
            if (!FP.empty(value)) {
                messageType = java.net.URLDecoder.decode(value, "utf-8");
            }
            value = nodeListParse(rootNode, "messageReportId", "data", "message");
            if (!FP.empty(value)) {
                messageReportId = java.net.URLDecoder.decode(value, "utf-8");
            }
            value = nodeListParse(rootNode, "messageBiz", "data", "message");
            if (!FP.empty(value)) {
                messageBiz = java.net.URLDecoder.decode(value, "utf-8");
            }
        } catch (Throwable throwable) {
            MLog.error(TAG, "xmlParseMessage error msg = " + throwable);
        }
    }

    /**
     * 节点遍历，返回属性为指定类型的单个节点内容
     *
     * @param rootNode   根节点
     * @param nodename   节点名字
     * @param attrName   属性名字
     * @param parentNode 父节点名字
     * @return 属性值
     **/
    public String nodeListParse(Element rootNode, String nodename, String attrName, String parentNode) {
        // getElementsByTagName searches all descendants in document order, so depth does not
        // matter; only the direct parent's name is checked. Example: for message containing
        // messageTitle with data="abc", nodeListParse(root, "messageTitle", "data", "message")
        // returns "abc". Returns null when no matching element has the attribute.
        NodeList bans = rootNode.getElementsByTagName(nodename);
        if (bans != null) {
            for (int i = 0; i < bans.getLength(); i++) {
                Node node = bans.item(i);
                // Matches under any other parent are skipped; parentNode must be non-null or
                // equals throws.
                if (node == null || node.getParentNode() == null || !parentNode.equals(node.getParentNode().getNodeName())) {
                    continue;
                }
                NamedNodeMap nnm = node.getAttributes();
                node = nnm.getNamedItem(attrName);
                if (node != null) {
                    return node.getNodeValue();
                }
            }
        }
        return null;
    }

    /**
     * 节点遍历，返回指定名字的多个子节点的文本内容
     *
     * @param rootNode   根节点
     * @param fatherNode 节点名字
     * @param nodeName   子节点名字
     * @param parentNode 父节点名字
     * @return 子节点文本List
     **/
    public List<String> nodeListParseList(Element rootNode, String fatherNode, String nodeName, String parentNode) {
        // Returns an empty list, never null, when nothing matches. For each fatherNode element
        // whose parent is named parentNode, it scans only direct children named nodeName and adds
        // the value of each one's first child node, normally its text; a child with no content
        // adds nothing.
        NodeList bans = rootNode.getElementsByTagName(fatherNode);
        List<String> imgs = new ArrayList<>();
        if (bans != null) {
            for (int i = 0; i < bans.getLength(); i++) {
                Node node = bans.item(i);
                if (node == null || node.getNodeType() != Node.ELEMENT_NODE || node.getParentNode() == null || !parentNode.equals(node.getParentNode().getNodeName())) {
                    continue;
                }
                NodeList nodeList = node.getChildNodes();
                if (nodeList != null) {
                    for (int j = 0; j < nodeList.getLength(); j++) {
                        Node node1 = nodeList.item(j);
                        // Only element children count, so whitespace text between them is skipped.
                        if (node1 != null && node1.getNodeType() == Node.ELEMENT_NODE && node1.getNodeName() != null && node1.getNodeName().equals(nodeName)) {
                            Node textNode = node1.getFirstChild();
                            if (textNode != null) {
                                String img = textNode.getNodeValue();
                                imgs.add(img);
                            }
                        }
                    }
                }
            }
        }

        return imgs;
    }

    /**
     * Prints only some fields; businessId, mergeTitle, title, icon data, messageReportId,
     * messageBiz and jumpUrl are left out.
     */
    @Override
    public String toString() {
        return "BaseTemplateMessage{" +
                " isMerge = " + isMerge +
                " messageId = " + messageId +
                " classifyId = " + classifyId +
                " templateId =" + templateId +
                " msgClassify =" + msgClassify +
                " messageStatus = " + messageStatus +
                " messageTime = " + messageTime +
                " messageName = " + messageName +
                " messageTitle = " + messageTitle +
                " messageContent = " + messageContent +
                " messageSrcContent = " + messageSrcContent +
                " messageSrcId = " + messageSrcId +
                " messageSubContent = " + messageSubContent +
                " messageImage = " + messageImage +
                " messageSubContentImage = " + messageSubContentImage +
                " messageAction = " + messageAction +
                " messageDetailAction = " + messageDetailAction +
                " messageType = " + messageType +
                '}';
    }
}
