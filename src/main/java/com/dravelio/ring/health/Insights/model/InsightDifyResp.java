/*
 * A nested holder read as getData().getOutputs().getText(). Each level stays null when its field
 * is absent, so callers check each level before going deeper.
 */
package com.dravelio.ring.health.Insights.model;

/**
 * The advice workflow's answer: data.outputs.text holds the advice as JSON text.
 */
public class InsightDifyResp {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private OutputsEntity outputs;

        public OutputsEntity getOutputs() {
            return outputs;
        }

        public static class OutputsEntity {
            private String text;

            public String getText() {
                return text;
            }
        }
    }
}
