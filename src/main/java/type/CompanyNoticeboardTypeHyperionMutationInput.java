/*
 * Carries the optional fields of a GraphQL input object for a company noticeboard mutation and
 * turns them into request variables through Apollo's InputType contract. A Builder starts every
 * field as an absent Input and build() passes the collected wrappers to the package-private
 * constructor, producing an immutable value. When Apollo calls marshaller(), each field is written
 * only if its wrapper is defined, which separates "leave unchanged" from "set to null". equals and
 * hashCode work on the wrappers, and the hash is computed once and then reused.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CompanyNoticeboardTypeHyperionMutationInput implements InputType {
  private final Input<Integer> id;

  private final Input<Integer> share;

  private final Input<Integer> userId;

  private final Input<Integer> companyId;

  private final Input<String> head;

  private final Input<String> text;

  private final Input<String> created;

  private final Input<String> parentId;

  private final Input<Boolean> validateOnHyperionMutation;

  /**
   * Lazily filled hash; $hashCodeMemoized records whether it has been computed, and volatile makes
   * a value written by one thread visible to others.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Reached through Builder.build(), whose defaults and null checks keep every argument a non-null
   * wrapper, which the methods below rely on.
   */
  CompanyNoticeboardTypeHyperionMutationInput(Input<Integer> id, Input<Integer> share,
      Input<Integer> userId, Input<Integer> companyId, Input<String> head, Input<String> text,
      Input<String> created, Input<String> parentId, Input<Boolean> validateOnHyperionMutation) {
    this.id = id;
    this.share = share;
    this.userId = userId;
    this.companyId = companyId;
    this.head = head;
    this.text = text;
    this.created = created;
    this.parentId = parentId;
    this.validateOnHyperionMutation = validateOnHyperionMutation;
  }

  /**
   * Returns null both when the field was never set and when it was set to null; the defined flag
   * that tells these apart is read only during marshalling.
   */
  public Integer id() {
    return this.id.value;
  }

  public Integer share() {
    return this.share.value;
  }

  public Integer userId() {
    return this.userId.value;
  }

  public Integer companyId() {
    return this.companyId.value;
  }

  public String head() {
    return this.head.value;
  }

  public String text() {
    return this.text.value;
  }

  public String created() {
    return this.created.value;
  }

  public String parentId() {
    return this.parentId.value;
  }

  public Boolean validateOnHyperionMutation() {
    return this.validateOnHyperionMutation.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The anonymous marshaller reads this instance's final fields, so calling it several times
    // produces the same output.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each key is emitted only for a defined wrapper; for example, a builder that set only
        // text("hi") and parentId(null) writes "text" as "hi" and "parentId" as null and nothing
        // else.
        if (id.defined) {
          writer.writeInt("id", id.value);
        }
        if (share.defined) {
          writer.writeInt("share", share.value);
        }
        if (userId.defined) {
          writer.writeInt("userId", userId.value);
        }
        if (companyId.defined) {
          writer.writeInt("companyId", companyId.value);
        }
        if (head.defined) {
          // head, text, created and parentId are sent as strings, the first four fields as ints,
          // and the last as a boolean.
          writer.writeString("head", head.value);
        }
        if (text.defined) {
          writer.writeString("text", text.value);
        }
        if (created.defined) {
          writer.writeString("created", created.value);
        }
        if (parentId.defined) {
          writer.writeString("parentId", parentId.value);
        }
        if (validateOnHyperionMutation.defined) {
          writer.writeBoolean("validateOnHyperionMutation", validateOnHyperionMutation.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // With nine fields the running value is multiplied by 1000003 nine times, each multiply
    // followed by an XOR with the next field's hash; starting from 1 the first step gives 1000003
    // XOR id's hash, and overflow simply wraps.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= share.hashCode();
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= companyId.hashCode();
      h *= 1000003;
      h ^= head.hashCode();
      h *= 1000003;
      h ^= text.hashCode();
      h *= 1000003;
      h ^= created.hashCode();
      h *= 1000003;
      h ^= parentId.hashCode();
      h *= 1000003;
      h ^= validateOnHyperionMutation.hashCode();
      // Storing the hash before setting the flag means a reader that sees the flag as true also
      // sees a finished hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CompanyNoticeboardTypeHyperionMutationInput) {
      CompanyNoticeboardTypeHyperionMutationInput that = (CompanyNoticeboardTypeHyperionMutationInput) o;
      // Two instances are equal only when all nine wrappers match pairwise, in the same order
      // hashCode mixes them.
      return (this.id.equals(that.id))
       && (this.share.equals(that.share))
       && (this.userId.equals(that.userId))
       && (this.companyId.equals(that.companyId))
       && (this.head.equals(that.head))
       && (this.text.equals(that.text))
       && (this.created.equals(that.created))
       && (this.parentId.equals(that.parentId))
       && (this.validateOnHyperionMutation.equals(that.validateOnHyperionMutation));
    }
    // Any other type, and null, are never equal.
    return false;
  }

  /**
   * Mutable collector for the nine wrappers; setters overwrite the current wrapper for their field
   * and return this for chaining.
   */
  public static final class Builder {
    /**
     * Absent by default, so fields the caller never sets are left out of the marshalled output
     * instead of being sent as null.
     */
    private Input<Integer> id = Input.absent();

    private Input<Integer> share = Input.absent();

    private Input<Integer> userId = Input.absent();

    private Input<Integer> companyId = Input.absent();

    private Input<String> head = Input.absent();

    private Input<String> text = Input.absent();

    private Input<String> created = Input.absent();

    private Input<String> parentId = Input.absent();

    private Input<Boolean> validateOnHyperionMutation = Input.absent();

    Builder() {
    }

    /**
     * Wraps with Input.fromNullable, which marks the field defined whatever the argument is;
     * passing null therefore requests an explicit null.
     */
    public Builder id(Integer id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder share(Integer share) {
      this.share = Input.fromNullable(share);
      return this;
    }

    public Builder userId(Integer userId) {
      this.userId = Input.fromNullable(userId);
      return this;
    }

    public Builder companyId(Integer companyId) {
      this.companyId = Input.fromNullable(companyId);
      return this;
    }

    public Builder head(String head) {
      this.head = Input.fromNullable(head);
      return this;
    }

    public Builder text(String text) {
      this.text = Input.fromNullable(text);
      return this;
    }

    public Builder created(String created) {
      this.created = Input.fromNullable(created);
      return this;
    }

    public Builder parentId(String parentId) {
      this.parentId = Input.fromNullable(parentId);
      return this;
    }

    public Builder validateOnHyperionMutation(Boolean validateOnHyperionMutation) {
      this.validateOnHyperionMutation = Input.fromNullable(validateOnHyperionMutation);
      return this;
    }

    /**
     * Accepts a ready-made wrapper, for instance Input.absent() to drop a field set earlier; a
     * null wrapper is rejected at once with a NullPointerException.
     */
    public Builder idInput(Input<Integer> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder shareInput(Input<Integer> share) {
      this.share = Utils.checkNotNull(share, "share == null");
      return this;
    }

    public Builder userIdInput(Input<Integer> userId) {
      this.userId = Utils.checkNotNull(userId, "userId == null");
      return this;
    }

    public Builder companyIdInput(Input<Integer> companyId) {
      this.companyId = Utils.checkNotNull(companyId, "companyId == null");
      return this;
    }

    public Builder headInput(Input<String> head) {
      this.head = Utils.checkNotNull(head, "head == null");
      return this;
    }

    public Builder textInput(Input<String> text) {
      this.text = Utils.checkNotNull(text, "text == null");
      return this;
    }

    public Builder createdInput(Input<String> created) {
      this.created = Utils.checkNotNull(created, "created == null");
      return this;
    }

    public Builder parentIdInput(Input<String> parentId) {
      this.parentId = Utils.checkNotNull(parentId, "parentId == null");
      return this;
    }

    public Builder validateOnHyperionMutationInput(Input<Boolean> validateOnHyperionMutation) {
      this.validateOnHyperionMutation = Utils.checkNotNull(validateOnHyperionMutation, "validateOnHyperionMutation == null");
      return this;
    }

    /**
     * Hands over the builder's current wrappers; because setters reassign fields instead of
     * mutating wrappers, reusing the builder afterwards does not alter this result.
     */
    public CompanyNoticeboardTypeHyperionMutationInput build() {
      return new CompanyNoticeboardTypeHyperionMutationInput(id, share, userId, companyId, head, text, created, parentId, validateOnHyperionMutation);
    }
  }
}
