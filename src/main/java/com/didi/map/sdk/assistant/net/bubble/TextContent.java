package com.didi.map.sdk.assistant.net.bubble;

/**
 * 气泡文案，由服务端下发，AssistantTextManager 从中随机挑选
 */
public class TextContent {
}
