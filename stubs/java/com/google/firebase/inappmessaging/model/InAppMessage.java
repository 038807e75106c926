// Stand-in for the in-app messaging message model: texts with colours, image, button, background.
package com.google.firebase.inappmessaging.model;

/**
 * In this stub InAppMessage is a concrete class with one shape for every message, whereas the
 * library's InAppMessage is abstract and has one subclass per message type.
 */
public class InAppMessage {
    private final Text title;
    private final Text body;
    private final String imageUrl;
    private final Button actionButton;
    private final String backgroundHexColor;

    public InAppMessage(Text title, Text body, String imageUrl, Button actionButton, String backgroundHexColor) {
        this.title = title;
        this.body = body;
        this.imageUrl = imageUrl;
        this.actionButton = actionButton;
        this.backgroundHexColor = backgroundHexColor;
    }

    public Text title() {
        return title;
    }

    public Text body() {
        return body;
    }

    public String imageUrl() {
        return imageUrl;
    }

    public Button actionButton() {
        return actionButton;
    }

    public String backgroundHexColor() {
        return backgroundHexColor;
    }

    public static class Text {
        private final String text;
        private final String hexColor;

        public Text(String text, String hexColor) {
            this.text = text;
            this.hexColor = hexColor;
        }

        public String text() {
            return text;
        }

        public String hexColor() {
            return hexColor;
        }
    }

    public static class Button {
        private final Text text;
        private final String buttonHexColor;

        public Button(Text text, String buttonHexColor) {
            this.text = text;
            this.buttonHexColor = buttonHexColor;
        }

        public Text text() {
            return text;
        }

        public String buttonHexColor() {
            return buttonHexColor;
        }
    }
}
