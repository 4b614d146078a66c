/*
 * Stub server, the shared photo upload handler getImage.ashx (with and without the trailing slash)
 * that every part's screens call through AppWebService.fileUploaderApi: a multipart file with the
 * headers UniqueCropId, DistCode (the folder) and BhuCode. Every upload is kept with its headers.
 * The reply is plain text: "File Successfully Uploaded." when a non-empty file was kept (the text
 * fifteen of the callers compare with), an error text otherwise.
 */
package stubserver.parts;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Part;
import stubserver.Reply;
import stubserver.Req;
import stubserver.StubServer;

public class UploadPart implements Part {
    /** One received file with the headers it came with. */
    public static final class Upload {
        public final String uniqueId;
        public final String folder;
        public final String bhucode;
        public final String fileName;
        public final byte[] content;

        Upload(String uniqueId, String folder, String bhucode, String fileName, byte[] content) {
            this.uniqueId = uniqueId;
            this.folder = folder;
            this.bhucode = bhucode;
            this.fileName = fileName;
            this.content = content;
        }
    }

    /** Every file received, in order. */
    public final List<Upload> uploads = new CopyOnWriteArrayList<>();

    @Override
    public void register(StubServer server) {
        server.on("getImage.ashx", this::upload);
        server.on("getImage.ashx/", this::upload);
    }

    private Reply upload(Req req) {
        if (req.files.isEmpty()) {
            return Reply.status(400, "ERROR:No file");
        }
        String field = req.files.keySet().iterator().next();
        byte[] content = req.files.get(field);
        if (content.length == 0) {
            return Reply.status(400, "ERROR:Empty file");
        }
        uploads.add(new Upload(req.headers.get("uniquecropid"), req.headers.get("distcode"), req.headers.get("bhucode"),
                req.fileNames.get(field), content));
        return Reply.text("File Successfully Uploaded.");
    }

    /** The last file sent with this UniqueCropId, or null. */
    public Upload byId(String uniqueId) {
        for (int i = uploads.size() - 1; i >= 0; i--) {
            if (uploads.get(i).uniqueId != null && uploads.get(i).uniqueId.equals(uniqueId)) {
                return uploads.get(i);
            }
        }
        return null;
    }

    /** The last file of this name sent into this folder (DistCode header), or null. */
    public Upload file(String folder, String fileName) {
        for (int i = uploads.size() - 1; i >= 0; i--) {
            Upload u = uploads.get(i);
            if (String.valueOf(u.folder).equals(folder) && String.valueOf(u.fileName).equals(fileName)) {
                return u;
            }
        }
        return null;
    }
}
