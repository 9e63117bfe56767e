// Stand-in for the Minecraft server internals, which no registry serves: what utils/ActionBar and utils/Title reach by reflection.
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonParser;

public interface IChatBaseComponent {

    String getText();

    class ChatSerializer {

        /**
         * Reads the "text" of a JSON chat component.
         */
        public static IChatBaseComponent a(String json) {
            // Keeps only "text", unlike the server's full component parser.
            final String text = JsonParser.parseString(json).getAsJsonObject().get("text").getAsString();
            return () -> text;
        }
    }
}
